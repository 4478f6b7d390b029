/*
 * Authentication repository that sends each auth request through a remote data source and keeps
 * the resulting jwt and refresh tokens in SharedPreferences. Anonymous, email, Facebook and Google
 * login and token renewal follow one path: the remote call is wrapped in safeApiCall with the
 * injected dispatcher, mapped by handleApiResponse, returned early on Fail, and otherwise both
 * tokens are written in one synchronous commit. Facebook and Google logins also send the stored
 * jwt when the stored type is "anonymous". Logout clears local session keys only after the server
 * call succeeds. The two token getters read preferences directly, with no network call.
 */
package se.dorvivia.bandbond.data.source.repositories.auth

import android.content.SharedPreferences
import com.facebook.login.LoginManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.handleApiResponse
import se.dorvivia.bandbond.data.source.remote.abstractions.AuthRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.LogoutRequest
import se.dorvivia.bandbond.data.source.safeApiCall

/**
 * The dispatcher defaults to Dispatchers.IO, so callers that do not inject one get the IO pool for
 * remote calls.
 */
class AuthRepoImpl @Inject constructor(
    private val remoteDataSource: AuthRemoteDataSource,
    private val sharedPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthRepo {
    //region public

    override suspend fun createAnonUser(): RepositoryResult<*> {
        val remoteResp =
            safeApiCall(dispatcher) {
                remoteDataSource.createAnonUser()
            }
        return handleApiResponse(remoteResp).run {
            // A Fail is handed back unchanged, so the caller sees the status code and message from
            // handleApiResponse.
            if (this is RepositoryResult.Fail) {
                return this
            }

            // The cast treats every non-Fail result as Success. Any other RepositoryResult subtype
            // would throw ClassCastException here.
            val token = (this as RepositoryResult.Success).value.token
            val refreshToken = this.value.refreshToken

            // Both keys are written through one editor and saved with commit. commit blocks until
            // the write finishes and returns false on failure, which apply would not report. That
            // false result becomes a Fail, even though the server call succeeded.
            return if (sharedPreferences.edit()
                    .putString("refresh-token", refreshToken)
                    .putString("jwt-token", token)
                    .commit().not()
            ) {
                RepositoryResult.Fail(null, "Could not store token data")
            } else {
                RepositoryResult.Success("Create anon user successfully")
            }
        }
    }

    override suspend fun loginWithEmailAndPassword(email: String, password: String): RepositoryResult<*> {
        val remoteResp =
            safeApiCall(dispatcher) {
                remoteDataSource.loginWithEmailAndPassword(email, password)
            }
        return handleApiResponse(remoteResp).run {
            if (this is RepositoryResult.Fail) {
                return this
            }

            val token = (this as RepositoryResult.Success).value.token
            val refreshToken = this.value.refreshToken

            return if (sharedPreferences.edit()
                    .putString("refresh-token", refreshToken)
                    .putString("jwt-token", token)
                    .commit().not()
            ) {
                RepositoryResult.Fail(null, "Could not store token data")
            } else {
                RepositoryResult.Success("Login success")
            }
        }
    }

    override suspend fun loginWithFacebook(token: String): RepositoryResult<*> {
        // This is null unless the stored type is "anonymous". In that case the anonymous user's
        // jwt goes along with the Facebook token.
        val anonToken = getAnonToken()
        val remoteResp = safeApiCall(dispatcher) {
            remoteDataSource.loginWithFacebookAccessToken(token, anonToken)
        }

        return handleApiResponse(remoteResp).run {
            if (this is RepositoryResult.Fail) {
                return this
            }

            val remoteToken = (this as RepositoryResult.Success).value.token
            val remoteRefreshToken = this.value.refreshToken

            return if (sharedPreferences.edit()
                    .putString("refresh-token", remoteRefreshToken)
                    .putString("jwt-token", remoteToken)
                    .commit().not()
            ) {
                RepositoryResult.Fail(null, "Could not store token data")
            } else {
                RepositoryResult.Success("Login success")
            }
        }
    }

    override suspend fun loginWithGoogle(token: String): RepositoryResult<*> {
        // Same rule as the Facebook login: the anonymous jwt is sent only when the stored type is
        // "anonymous".
        val anonToken = getAnonToken()
        val remoteResp = safeApiCall(dispatcher) {
            remoteDataSource.loginWithGoogleIdToken(token, anonToken)
        }

        return handleApiResponse(remoteResp).run {
            if (this is RepositoryResult.Fail) {
                return this
            }

            val remoteToken = (this as RepositoryResult.Success).value.token
            val remoteRefreshToken = this.value.refreshToken

            return if (sharedPreferences.edit()
                    .putString("refresh-token", remoteRefreshToken)
                    .putString("jwt-token", remoteToken)
                    .commit().not()
            ) {
                RepositoryResult.Fail(null, "Could not store token data")
            } else {
                RepositoryResult.Success("Login success")
            }
        }
    }

    override suspend fun renewJwtToken(): RepositoryResult<*> {
        // The "" default plus isNullOrBlank treats a missing, empty or whitespace-only token
        // alike. Any of these returns a 401-coded Fail without touching the network.
        val refreshToken = sharedPreferences.getString("refresh-token", "")
        if (refreshToken.isNullOrBlank()) {
            return RepositoryResult.Fail(401, "Could not retrieve token data")
        } // No token stored

        val remoteResp = safeApiCall(dispatcher) {
            remoteDataSource.renewToken(refreshToken)
        }

        return handleApiResponse(remoteResp).run {
            if (this is RepositoryResult.Fail) {
                return this
            }

            val jwToken = (this as RepositoryResult.Success).value.token
            // This shadows the outer refreshToken. The server's new refresh token replaces the
            // stored one, so the old value is not reused after this call.
            val refreshToken = this.value.refreshToken

            return if (sharedPreferences.edit()
                    .putString("refresh-token", refreshToken)
                    .putString("jwt-token", jwToken)
                    .commit().not()
            ) {
                RepositoryResult.Fail(null, "Could not store token data")
            } else {
                // Unlike the login methods, success carries the new jwt string itself, so callers
                // can use it directly.
                RepositoryResult.Success(jwToken)
            }
        }
    }

    override suspend fun resetPassword(email: String): RepositoryResult<*> {
        val remoteResp = safeApiCall(dispatcher) {
            remoteDataSource.resetPassword(email)
        }
        // No preferences are read or written here; the mapped response is the whole result.
        return handleApiResponse(remoteResp)
    }

    override suspend fun checkEmailIsAvailable(email: String): RepositoryResult<*> {
        val remoteResp = safeApiCall(dispatcher) {
            remoteDataSource.checkEmailIsAvailable(email)
        }
        return handleApiResponse(remoteResp)
    }

    /**
     *  Get the stored jwt token
     */
    override fun getJwtTokenData(): RepositoryResult<*> =
        sharedPreferences.getString("jwt-token", null).run {
            // With a null default, a missing key and a blank stored value both give Fail.
            if (this.isNullOrBlank()) {
                RepositoryResult.Fail(null, "Stored token was null")
            } else {
                RepositoryResult.Success(this)
            }
        }

    override fun getRefreshTokenData(): RepositoryResult<*> =
        sharedPreferences.getString("refresh-token", null)
            .run {
                if (this.isNullOrBlank()) {
                    RepositoryResult.Fail(null, "No refresh token found")
                } else {
                    RepositoryResult.Success(this)
                }
            }

    override suspend fun logout(): RepositoryResult<*> {
        val remoteResp = safeApiCall(dispatcher) {
            // The FCM token is read inside the wrapped block. If it is absent, null is placed in
            // LogoutRequest.
            val fcmToken = sharedPreferences.getString("fcm-token", null)
            remoteDataSource.logout(
                LogoutRequest(fcmToken)
            )
        }
        return handleApiResponse(remoteResp).run {
            // If the server call fails, no local data is removed, so the tokens stay stored.
            if (this is RepositoryResult.Fail) return this

            // Besides both tokens, this removes the profile, anonymous, stored-type and onboarding
            // keys. "fcm-token" is kept.
            val success = sharedPreferences.edit()
                .remove("refresh-token")
                .remove("jwt-token")
                .remove("Profile-ID")
                .remove("Profile-Type")
                .remove("anonymous")
                .remove("stored-type")
                .remove("festival-onboarding")
                .commit()
            // The Facebook sign-out runs whether or not the commit succeeded.
            LoginManager.getInstance().logOut() // Make sure user get logged out of facebook
            return if (success) {
                RepositoryResult.Success("Refresh toked deleted")
            } else {
                RepositoryResult.Fail(null, "Could not delete token data")
            }
        }
    }

    //endregion

    //region private

    private fun getAnonToken(): String? {
        val storedType = sharedPreferences.getString("stored-type", "")
        // For example, stored-type "anonymous" with jwt-token "abc" returns "abc". Any other
        // stored type returns null, and a missing jwt-token under "anonymous" returns "".
        return if (storedType == "anonymous") {
            sharedPreferences.getString("jwt-token", "")
        } else {
            null
        }
    }

    //endregion
}
