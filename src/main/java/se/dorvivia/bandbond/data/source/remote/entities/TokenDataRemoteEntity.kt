package se.dorvivia.bandbond.data.source.remote.entities

/**
 * Data class to encapsulate user's token and refresh token
 * @param token Token
 * @param refreshToken Refresh token
 */
data class TokenDataRemoteEntity(
    val token: String,
    val refreshToken: String
)
