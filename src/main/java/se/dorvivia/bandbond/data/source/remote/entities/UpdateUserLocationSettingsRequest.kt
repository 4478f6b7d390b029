/*
 * Groups a list of Long values for cities with a list of country strings; neither list may be
 * null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class UpdateUserLocationSettingsRequest(
    val cities: List<Long>,
    val countries: List<String>
)
