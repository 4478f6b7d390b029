/*
 * Launches MainActivity under Robolectric against the StandInBackend rule and checks where the app
 * lands: the landing page without tokens, My feed with stored tokens, and the sign-in results. The
 * private call helper talks to the same backend over plain HTTP, so a test can read what the
 * backend serves and then wait for that text on screen. Launching, waiting, signing in and storing
 * tokens are done through the StartScreen companion helpers.
 */
package se.dorvivia.bandbond.ui

import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.signIn
import se.dorvivia.bandbond.ui.StartScreen.Companion.storeTokens

/** The app started from its launcher entry against the stand-in backend on this machine. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val server = StandInBackend()
    /**
     * A getter reads the origin on each use instead of once at construction.
     */
    private val origin get() = server.origin
    private val http = OkHttpClient()

    /**
     * Adds a bearer header only when a token is given, and sends a JSON POST when a body is given,
     * otherwise a GET; the reply body must be a JSON object, and use closes the response.
     */
    private fun call(path: String, token: String? = null, body: String? = null) = http.newCall(
        Request.Builder().url("$origin/v2/$path")
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .apply { body?.let { post(it.toRequestBody("application/json".toMediaType())) } }
            .build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun withoutTokensTheLandingPageShows() {
        val activity = launchMain()

        awaitTexts { activity.currentDestination() == R.id.landingPageFragment }
    }

    @Test
    fun storedTokensOpenMyFeedWithTheBackendsPosts() {
        // Signs in through the API first, so the test knows a real token and the first My feed
        // post before the app starts.
        val token = call("auth/email", body = """{"email":"$EMAIL","password":"$PASSWORD"}""")["token"].asString
        val first = call("my-feed", token)["list"].asJsonArray[0].asJsonObject["text"].asString
        // The tokens must be stored before launchMain, or the app would start signed out and show
        // the landing page.
        storeTokens(origin, EMAIL, PASSWORD)

        val activity = launchMain()

        // Passes only once the text of the backend's first post is among the screen's texts.
        awaitTexts { first in it }
        assertEquals(R.id.navigation_my_feed, activity.currentDestination())
    }

    @Test
    fun signInWithEmailAndPasswordReachesMyFeed() {
        val activity = launchMain()
        awaitTexts { activity.currentDestination() == R.id.landingPageFragment }

        signIn(activity, EMAIL, PASSWORD)

        awaitTexts { activity.currentDestination() == R.id.navigation_my_feed }
    }

    @Test
    fun wrongPasswordShowsTheBackendsError() {
        val activity = launchMain()
        awaitTexts { activity.currentDestination() == R.id.landingPageFragment }

        signIn(activity, EMAIL, "wrong-password")

        // The message only has to be part of one shown text.
        awaitTexts { texts -> texts.any { "Wrong e-mail or password" in it } }
        // A failed sign-in leaves the user on the sign-in screen.
        assertEquals(R.id.signInFragment, activity.currentDestination())
    }

    private companion object {
        const val EMAIL = "fan@bandbond.invalid"
        const val PASSWORD = "bandbond1"
    }
}
