/*
 * Wraps one non-null refreshToken string as a remote data value.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class RefreshTokenRemoteEntity(
        val refreshToken: String
)
