/*
 * Declares the authentication endpoints as suspending Retrofit calls. The email, anonymous,
 * Facebook and Google sign-ins and the renew-token call all decode a TokenDataRemoteEntity from
 * the reply. Reset-password and logout return nothing, so their success shows only as the call not
 * throwing. A non-2xx reply surfaces as an exception.
 */
package se.dorvivia.bandbond.data.source.remote.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import se.dorvivia.bandbond.data.source.remote.entities.EmailAvailableRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.EmailLoginRequestRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.LogoutRequest
import se.dorvivia.bandbond.data.source.remote.entities.RefreshTokenRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ResetPasswordEntity
import se.dorvivia.bandbond.data.source.remote.entities.TokenDataRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.TokenLoginEntity

interface AuthApiService {

    /**
     * Adds the static header No-Authentication: true to this request. In this interface only the
     * email login, anonymous creation, password reset and token renewal carry it.
     */
    @Headers("No-Authentication: true")
    @POST("auth/email")
    suspend fun loginWithEmailAndPassword(
        @Body emailLoginRequestRemoteEntity: EmailLoginRequestRemoteEntity
    ): TokenDataRemoteEntity

    @Headers("No-Authentication: true")
    @POST("auth/anonymous")
    suspend fun createAnonUser(): TokenDataRemoteEntity

    /**
     * The email goes out URL-encoded as the query parameter email.
     */
    @GET("auth/isemailavailable")
    suspend fun checkEmailIsAvailable(
        @Query("email") email: String
    ): EmailAvailableRemoteEntity

    @POST("auth/facebook")
    suspend fun loginWithFacebook(
        @Body tokenLoginEntity: TokenLoginEntity
    ): TokenDataRemoteEntity

    @POST("auth/google-oauth2")
    suspend fun loginWithGoogle(
        @Body tokenLoginEntity: TokenLoginEntity
    ): TokenDataRemoteEntity

    @Headers("No-Authentication: true")
    @POST("auth/reset-password")
    suspend fun resetPassword(
        @Body resetPasswordEntity: ResetPasswordEntity
    )

    @POST("auth/logout")
    suspend fun logout(
        @Body logoutRequest: LogoutRequest
    )

    @POST("auth/renew-token")
    @Headers("No-Authentication: true")
    suspend fun refreshToken(
        @Body refreshTokenData: RefreshTokenRemoteEntity
    ) : TokenDataRemoteEntity
}
