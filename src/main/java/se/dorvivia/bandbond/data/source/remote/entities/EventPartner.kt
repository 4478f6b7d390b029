/*
 * Describes one partner: a required name, with text, image and link each allowed to be null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class EventPartner(
    val name: String,
    val text: String?,
    val image: String?,
    val link: String?
)
