/*
 * Holds a small profile: an id and type, plus an optional name and image.
 */
package se.dorvivia.bandbond.data.domain.models.profiles.implementations

data class BandbondProfile(
    val id: Long,
    val type: String,
    val name: String?,
    val image: String?
)
