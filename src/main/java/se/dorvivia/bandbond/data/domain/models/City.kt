/*
 * Describes a city by numeric id, name, country and optional region.
 */
package se.dorvivia.bandbond.data.domain.models

data class City(
    val id: Long,
    val name: String,
    val country: String,
    val region: String?
)
