/*
 * Tests the onboarding view model over UiTestRepos. A first initRegisterAnonAccount creates an
 * anonymous account and loads its profile; a second sends the bands stored beforehand as the
 * follow list. Responses are queued in the order the view model asks for them, and the requests
 * are read back in that same order.
 */
package se.dorvivia.bandbond.ui.login.onboarding

import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class OnBoardingNotificationSettingsViewModelTest {
    private val repos = UiTestRepos()
    private val viewModel =
        OnBoardingNotificationSettingsViewModel(repos.authRepo, repos.personalProfileRepo, repos.profileRepo)

    @After
    fun close() = repos.close()

    @Test
    fun onboardingCreatesAnAnonymousAccountThenFollowsTheChosenBands() {
        // Three answers in call order: the tokens, the anonymous profile and an empty body for the
        // follow request.
        repos.server.enqueue(MockResponse().setBody("""{"token":"anon-jwt","refreshToken":"anon-refresh"}"""))
        repos.server.enqueue(MockResponse().setBody(UiTestRepos.PROFILE_JSON.format("anonymous")))
        repos.server.enqueue(MockResponse().setBody("{}"))
        viewModel.storeFollowIds(listOf(7L, 8L))
        // With checkFollowTags false, each band goes out with followTags false, as the expected
        // body below shows.
        viewModel.checkFollowTags = false

        viewModel.initRegisterAnonAccount()
        repos.awaitMain { viewModel.profileCreatedSuccess.value == true }
        assertEquals("anon-jwt", repos.prefs.getString("jwt-token", null))
        // An anonymous account still counts as no profile of one's own.
        assertFalse(viewModel.hasProfile())

        // Runs once the account exists; only one auth request is recorded, so this call sends the
        // follow list instead of creating another account.
        viewModel.initRegisterAnonAccount()
        repos.awaitMain { viewModel.updateFollowListSuccess.value == true }

        assertEquals("/v2/auth/anonymous", repos.server.takeRequest().path)
        assertEquals("/v2/profile", repos.server.takeRequest().path)
        val follow = repos.server.takeRequest()
        assertEquals("/v2/following", follow.path)
        assertEquals(
            """{"bands":[{"id":7,"followTags":false,"followMembers":true},{"id":8,"followTags":false,"followMembers":true}]}""",
            follow.body.readUtf8()
        )
        // By the end, the repository reports that onboarding has been performed.
        assertTrue((repos.personalProfileRepo.hasPerformedOnBoarding() as RepositoryResult.Success).value)
    }

    @Test
    fun aFailedAccountCreationIsReportedAndNothingIsFollowed() {
        // Only a 503 is queued; requestCount 1 below shows that after the failed creation neither
        // the profile nor the follow request is sent.
        repos.server.enqueue(MockResponse().setResponseCode(503))

        viewModel.initRegisterAnonAccount()
        repos.awaitMain { viewModel.errorCode.value != null }

        assertEquals(OnBoardingNotificationSettingsViewModel.ERROR_CREATE_PROFILE, viewModel.errorCode.value)
        // errorMessage begins with the HTTP status, here "Code: 503".
        assertTrue(viewModel.errorMessage!!.startsWith("Code: 503"))
        assertEquals(1, repos.server.requestCount)
    }
}
