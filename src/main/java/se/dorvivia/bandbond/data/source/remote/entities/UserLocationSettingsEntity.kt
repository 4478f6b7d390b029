/*
 * Groups full City models with country strings; neither list may be null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.City

data class UserLocationSettingsEntity (
    val cities: List<City>,
    val countries: List<String>
)
