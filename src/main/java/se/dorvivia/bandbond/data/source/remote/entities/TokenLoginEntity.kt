package se.dorvivia.bandbond.data.source.remote.entities

/**
 * Encapsulating login token
 * @property token
 */
data class TokenLoginEntity(
    val token: String,
    val anonymousProfileToken: String?,
)
