/*
 * Constants shared across the package: a location-update key and list item view types.
 */
@file:JvmName("LocationSettingsFragmentKt")

package se.dorvivia.bandbond.ui.main.settings

const val KEY_USER_UPDATED_LOCATION_SETTINGS = "user-loc-updated"
const val TYPE_ITEM_CITY = 1
const val TYPE_ITEM_COUNTRY = 2
private const val TYPE_HEADER = 0
