/*
 * Tests SignInViewModel over UiTestRepos. An e-mail login stores both tokens, then loads the
 * profile, then asks for saved events, in that order. An empty e-mail, or an invalid one for a
 * password reset, is refused before any request. A 401 is reported by its code, and nothing is
 * stored.
 */
package se.dorvivia.bandbond.ui.login.usersignin

import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    private val repos = UiTestRepos()
    private val viewModel = SignInViewModel(repos.authRepo, repos.personalProfileRepo, repos.eventsRepo)

    @After
    fun close() = repos.close()

    @Test
    fun emailLoginStoresTheTokensLoadsTheProfileAndSyncsSavedEvents() {
        // Queued in the order of the login's calls: tokens, the user profile and an empty event
        // list for the saved-events sync.
        repos.server.enqueue(MockResponse().setBody("""{"token":"jwt-1","refreshToken":"refresh-1"}"""))
        repos.server.enqueue(MockResponse().setBody(UiTestRepos.PROFILE_JSON.format("user")))
        repos.server.enqueue(MockResponse().setBody("""{"list":[]}"""))
        // The surrounding spaces are trimmed away by handleEmailLogin, as the check after the wait
        // shows.
        viewModel.email.value = " fan@example.com "
        viewModel.password.value = "secret"

        viewModel.handleEmailLogin()
        repos.awaitMain { viewModel.emailLoginSuccess.value == true }

        assertEquals("fan@example.com", viewModel.email.value)
        assertEquals("jwt-1", repos.prefs.getString("jwt-token", null))
        assertEquals("refresh-1", repos.prefs.getString("refresh-token", null))
        val login = repos.server.takeRequest()
        assertEquals("/v2/auth/email", login.path)
        assertEquals("/v2/profile", repos.server.takeRequest().path)
        // For the third request, only the saved=true query parameter is checked, not the path.
        assertEquals("true", repos.server.takeRequest().requestUrl?.queryParameter("saved"))
    }

    @Test
    fun emptyEmailIsRefusedWithoutAsking() {
        // No response is queued; requestCount 0 below shows that the refusal comes before any
        // call.
        viewModel.email.value = ""
        viewModel.password.value = "secret"

        viewModel.handleEmailLogin()
        repos.awaitMain { viewModel.hasError.value == true }

        assertEquals(ERROR_MISSING_INFO, viewModel.errorCode)
        assertFalse(viewModel.validEmail)
        assertEquals(0, repos.server.requestCount)
    }

    @Test
    fun rejectedLoginReportsTheServerError() {
        // Although the body carries a message, the test checks only that errorCode is 401, that
        // emailLoginSuccess stays null and that no token is stored.
        repos.server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"Wrong password"}"""))
        viewModel.email.value = "fan@example.com"
        viewModel.password.value = "wrong"

        viewModel.handleEmailLogin()
        repos.awaitMain { viewModel.hasError.value == true }

        assertEquals(401, viewModel.errorCode)
        assertEquals(null, viewModel.emailLoginSuccess.value)
        assertEquals(null, repos.prefs.getString("jwt-token", null))
    }

    @Test
    fun passwordResetNeedsAValidEmail() {
        // "fan@" has nothing after the @, so resetPassword sets ERROR_INVALID_EMAIL and a false
        // passwordResetSuccess without sending a request.
        viewModel.email.value = "fan@"

        viewModel.resetPassword()
        repos.awaitMain { viewModel.passwordResetSuccess.value == false }

        assertEquals(ERROR_INVALID_EMAIL, viewModel.errorCode)
        assertEquals(0, repos.server.requestCount)
    }
}
