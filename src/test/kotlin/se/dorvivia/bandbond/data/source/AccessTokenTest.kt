/*
 * Checks the OkHttp client built from NetworkModule's providers against a MockWebServer, using the
 * shared preferences those providers read. One test reads the headers each request carries and
 * what a No-Authentication request leaves out. The other shows that 401 and 403 reach the caller
 * unchanged when only an expired token is stored.
 */
package se.dorvivia.bandbond.data.source

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.di.LocalDataSourceModule
import se.dorvivia.bandbond.di.NetworkModule

@RunWith(RobolectricTestRunner::class)
class AccessTokenTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = LocalDataSourceModule.provideSharedPreference(context)
    /**
     * Started when the test instance is built, one per test, and shut down after that test.
     */
    private val server = MockWebServer().apply { start() }
    private val client: OkHttpClient = NetworkModule.provideOkHttpClient(
        NetworkModule.provideAccessTokenAuthenticator(prefs),
        NetworkModule.provideAccessTokenInterceptor(prefs),
        NetworkModule.provideHttpLoggingInterceptor(),
        NetworkModule.cache(context)
    )

    @After
    fun stop() = server.shutdown()

    private fun call(vararg headers: Pair<String, String>): Int {
        val request = Request.Builder().url(server.url("/v2/profile"))
        headers.forEach { request.header(it.first, it.second) }
        // use closes the response, so only the status code leaves this helper.
        return client.newCall(request.build()).execute().use { it.code }
    }

    @Test
    fun everyCallCarriesTheTokenAndTheActingProfile() {
        // commit writes before returning, so the next request already sees these values.
        prefs.edit().putString("jwt-token", "jwt-1").putLong("Profile-ID", 42).putString("Profile-Type", "user").commit()
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("{}"))

        call()
        val sent = server.takeRequest()
        assertEquals("Bearer jwt-1", sent.getHeader("Authorization"))
        assertEquals("42", sent.getHeader("Profile-ID"))
        assertEquals("user", sent.getHeader("Profile-Type"))

        prefs.edit().remove("Profile-ID").commit()
        call("No-Authentication" to "true")
        val anonymous = server.takeRequest()
        assertNull(anonymous.getHeader("Authorization"))
        assertNull(anonymous.getHeader("Profile-Type"))
    }

    @Test
    fun unauthorisedCallsAreNotRetriedWithoutARefreshToken() {
        prefs.edit().putString("jwt-token", "expired").commit()
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(403))

        assertEquals(401, call())
        assertEquals(403, call())
        // Two responses and two requests: neither status made the client send a request again.
        assertEquals(2, server.requestCount)
    }
}
