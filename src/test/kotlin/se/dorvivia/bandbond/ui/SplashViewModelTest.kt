/*
 * Builds SplashViewModel from the repositories in UiTestRepos. The tests check how it decides
 * whether stored tokens exist, how it counts retries after the server rejects a renewal, and that
 * clearCaches removes the session keys from prefs.
 */
package se.dorvivia.bandbond.ui

import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.data.source.RepositoryResult

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val repos = UiTestRepos()
    /**
     * The view model is built before any prefs edit, so the results below show that it reads the
     * tokens when each method is called.
     */
    private val viewModel = SplashViewModel(
        repos.authRepo, repos.personalProfileRepo, repos.prefs, repos.activitiesRepo, repos.feedRepo, repos.eventsRepo
    )

    @After
    fun close() = repos.close()

    @Test
    fun withoutStoredTokensTheSessionIsNotRestored() {
        assertFalse(viewModel.hasJwtToken())
        // A blank JWT counts as no token, while a non-blank refresh token counts as a renew token.
        repos.prefs.edit().putString("jwt-token", " ").putString("refresh-token", "refresh").commit()
        assertFalse(viewModel.hasJwtToken())
        assertTrue(viewModel.hasRenewToken())
    }

    @Test
    fun aRejectedRenewalIsRetriedTenTimesThenTheSessionIsCleared() {
        repos.prefs.edit().putString("jwt-token", "jwt").putString("refresh-token", "refresh")
            .putLong("Profile-ID", 5).putString("Profile-Type", "user").commit()
        // The renewal request gets a 401.
        repos.server.enqueue(MockResponse().setResponseCode(401))

        viewModel.refreshJwtToken()
        repos.awaitMain { viewModel.refreshJwtResult.value != null }

        // The Fail result carries the HTTP status code, and the path shows that the renew endpoint
        // was the one called.
        assertEquals(401, (viewModel.refreshJwtResult.value as RepositoryResult.Fail).code)
        assertEquals("/v2/auth/renew-token", repos.server.takeRequest().path)
        // shouldTryAgain returns true ten times and false on the eleventh call, so the count is
        // kept on this instance.
        repeat(10) { assertTrue(viewModel.shouldTryAgain()) }
        assertFalse(viewModel.shouldTryAgain())

        // clearCaches finishes asynchronously; once the JWT is gone, the refresh token and profile
        // id must be gone as well.
        viewModel.clearCaches()
        repos.awaitMain { repos.prefs.getString("jwt-token", null) == null }
        assertFalse(repos.prefs.contains("refresh-token"))
        assertFalse(repos.prefs.contains("Profile-ID"))
    }
}
