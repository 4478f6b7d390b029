/*
 * Suspending contract for authentication calls: anonymous user creation, every login and token
 * renewal return a TokenDataRemoteEntity, resetPassword and logout return nothing, and
 * checkEmailIsAvailable returns a Boolean.
 */
package se.dorvivia.bandbond.data.source.remote.abstractions

import se.dorvivia.bandbond.data.source.remote.entities.LogoutRequest
import se.dorvivia.bandbond.data.source.remote.entities.TokenDataRemoteEntity

interface AuthRemoteDataSource {
    suspend fun createAnonUser(): TokenDataRemoteEntity
    suspend fun loginWithEmailAndPassword(email: String, password: String): TokenDataRemoteEntity
    /**
     * anonToken is nullable, so these logins can be called with no anonymous token.
     */
    suspend fun loginWithGoogleIdToken(token: String, anonToken: String?): TokenDataRemoteEntity
    suspend fun loginWithFacebookAccessToken(token: String, anonToken: String?): TokenDataRemoteEntity
    suspend fun renewToken(refreshTokenData: String): TokenDataRemoteEntity
    suspend fun resetPassword(email: String)
    suspend fun logout(logoutRequest: LogoutRequest)
    suspend fun checkEmailIsAvailable(email: String): Boolean

}
