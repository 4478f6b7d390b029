/*
 * Pairs a country name with its flag, both kept as strings.
 */
package se.dorvivia.bandbond.data.domain.models

data class CountryModel(
        val name: String,
        val flag: String
) {


}
