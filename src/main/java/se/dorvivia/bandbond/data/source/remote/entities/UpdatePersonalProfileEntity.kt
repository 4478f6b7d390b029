/*
 * Holds a name and a description, either of which may be null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class UpdatePersonalProfileEntity(
    val name: String?,
    val description: String?
)
