package se.dorvivia.bandbond.data.source.remote.entities

/**
 * Answer to a valid artist key
 * @property name name of the artist the key belongs to
 */
data class ValidateArtistResponse(val name: String)
