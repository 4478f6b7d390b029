/*
 * Integer values for the adapter's state argument, passed to cells.
 */
@file:JvmName("ProfileListAdapterKt")

package se.dorvivia.bandbond.ui.adapters

const val STATE_CAN_NOT_ADD = 0
const val STATE_CAN_ADD = 1
const val STATE_PROFILE_SELECTION = 2
