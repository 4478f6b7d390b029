/*
 * Retries a request that OkHttp reports as rejected for authentication, using a refreshed access
 * token. Tokens live in SharedPreferences under "jwt-token" and "refresh-token". A mutex lets only
 * one caller refresh at a time; callers that waited reuse the token the first one saved. A null
 * return makes OkHttp give up and deliver the failing response.
 */
package se.dorvivia.bandbond.data.source

import android.content.SharedPreferences

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import se.dorvivia.bandbond.data.source.remote.entities.RefreshTokenRemoteEntity
import se.dorvivia.bandbond.data.source.remote.services.AuthApiService
import se.dorvivia.bandbond.utils.backendUrl

class AccessTokenAuthenticator @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Authenticator {

    // Shared between calls so that concurrent token refreshes run one at a time
    private val mutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        // Forbidden is not treated as an expired token, so it is never retried.
        if (response.code == 403) {
            return null
        }

        val accessToken = sharedPreferences.getString("jwt-token", null)
        // A 401 always goes on to the refresh step; any other challenge does so only if the
        // request carried a Bearer header and a token is stored.
        if (response.code != 401 && (!isRequestWithAccessToken(response) || accessToken == null)) {
            return null
        }

        return runBlocking {
            mutex.withLock {
                try {
                    // The token is read again under the lock. If another caller already refreshed
                    // while this one waited, it differs from the one read before locking and is
                    // reused without a second refresh.
                    val newAccessToken = sharedPreferences.getString("jwt-token", null)
                    if (accessToken != newAccessToken && newAccessToken != null) {
                        return@runBlocking newRequestWithAccessToken(
                            response.request,
                            newAccessToken
                        )
                    }
                    val gson = Gson()
                    // A plain OkHttpClient has no authenticator, so a failing refresh call does
                    // not come back into this method.
                    val retrofit = Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .baseUrl(backendUrl("https://api.app.example/v2/"))
                        .client(OkHttpClient())
                        .build()
                    // Without a stored refresh token the request is not retried.
                    sharedPreferences.getString("refresh-token", null)?.let { refreshToken ->
                        val api = retrofit.create(AuthApiService::class.java)
                        val tokenResponses =
                            api.refreshToken(RefreshTokenRemoteEntity(refreshToken))
                        val token = tokenResponses.token
                        val newRefreshToken = tokenResponses.refreshToken
                        // apply updates the in-memory preferences at once, so callers waiting on
                        // the mutex read the new token even before the disk write ends.
                        sharedPreferences
                            .edit()
                            .putString("refresh-token", newRefreshToken)
                            .putString("jwt-token", token)
                            .apply()
                        return@runBlocking newRequestWithAccessToken(response.request, token)
                    }
                    return@runBlocking null
                } catch (ex: Exception) {
                    // Any failure during refresh gives up on the retry instead of throwing into
                    // OkHttp.
                    return@runBlocking null
                }
            }
        }
    }

    private fun isRequestWithAccessToken(response: Response): Boolean {
        val header = response.request.header("Authorization")
        return header != null && header.startsWith("Bearer")
    }

    private fun newRequestWithAccessToken(request: Request, accessToken: String): Request {
        // header replaces any existing Authorization value rather than adding a second one.
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
}
