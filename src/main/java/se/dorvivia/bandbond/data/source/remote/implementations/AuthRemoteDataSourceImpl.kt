/*
 * Adapts authentication calls to the API service. Each method wraps its plain arguments in a
 * request entity when one is needed, calls one service endpoint and returns the token data or
 * result as received. Nothing is stored or caught here, so any exception from the service reaches
 * the caller.
 */
package se.dorvivia.bandbond.data.source.remote.implementations

import javax.inject.Inject

import se.dorvivia.bandbond.data.source.remote.abstractions.AuthRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.EmailLoginRequestRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.LogoutRequest
import se.dorvivia.bandbond.data.source.remote.entities.RefreshTokenRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ResetPasswordEntity
import se.dorvivia.bandbond.data.source.remote.entities.TokenDataRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.TokenLoginEntity
import se.dorvivia.bandbond.data.source.remote.services.AuthApiService

class AuthRemoteDataSourceImpl @Inject constructor(
    private val authApiService: AuthApiService
) : AuthRemoteDataSource {
    override suspend fun createAnonUser(): TokenDataRemoteEntity {
        return authApiService.createAnonUser()
    }

    override suspend fun loginWithEmailAndPassword(email: String, password: String): TokenDataRemoteEntity {
        return authApiService.loginWithEmailAndPassword(
            EmailLoginRequestRemoteEntity(
                email,
                password
            )
        )
    }

    /**
     * anonToken may be null and is passed along with the Facebook token in a TokenLoginEntity; the
     * Google login below builds the same entity type for its own endpoint.
     */
    override suspend fun loginWithFacebookAccessToken(
        token: String,
        anonToken: String?
    ): TokenDataRemoteEntity {
        return authApiService.loginWithFacebook(
            TokenLoginEntity(token, anonToken)
        )
    }

    override suspend fun loginWithGoogleIdToken(
        token: String,
        anonToken: String?
    ): TokenDataRemoteEntity {
        return authApiService.loginWithGoogle(
            TokenLoginEntity(token, anonToken)
        )
    }

    /**
     * The refresh token string is wrapped in a RefreshTokenRemoteEntity and sent to the service's
     * refreshToken endpoint, which returns fresh token data.
     */
    override suspend fun renewToken(refreshTokenData: String): TokenDataRemoteEntity {
        return authApiService.refreshToken(
            RefreshTokenRemoteEntity(
                refreshTokenData
            )
        )
    }

    override suspend fun logout(logoutRequest: LogoutRequest) {
        authApiService.logout(logoutRequest)
    }

    override suspend fun resetPassword(email: String) {
        authApiService.resetPassword(
            ResetPasswordEntity(email)
        )
    }

    /**
     * Only the isAvailable flag of the service response is returned, and the rest of that response
     * is dropped.
     */
    override suspend fun checkEmailIsAvailable(email: String): Boolean {
        return authApiService.checkEmailIsAvailable(email).isAvailable
    }
}
