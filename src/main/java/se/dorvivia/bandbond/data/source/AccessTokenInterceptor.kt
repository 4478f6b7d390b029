/*
 * Adds profile and authentication headers to each outgoing request before passing it down the
 * chain. The profile headers are sent only when both values are stored, with -1 standing for no
 * stored ID. A request carrying a No-Authentication header of any value gets no Authorization
 * header, and that marker header itself is still sent.
 */
package se.dorvivia.bandbond.data.source

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AccessTokenInterceptor @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val original = chain.request()
        val request = original.newBuilder()

        // Add profile-Id and profile-type when a profile is stored
        val profileId = sharedPreferences.getLong("Profile-ID", -1L)
        val profileType = sharedPreferences.getString("Profile-Type", null)
        if (profileId != -1L && profileType != null) {
            request.addHeader("Profile-ID", profileId.toString())
                .addHeader("Profile-Type", profileType)
        }

        if (original.header("No-Authentication") == null) {
            val token = sharedPreferences.getString("jwt-token", "")
            request
                .addHeader("Authorization", "Bearer $token")
                .addHeader("Content-Type", "application/json")
                .method(original.method, original.body)
        }

        return chain.proceed(request.build())
    }
}
