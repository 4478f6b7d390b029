/*
 * Builds MainActivityViewModel from the repositories in UiTestRepos. One test checks how
 * fetchBandList chooses between an update request since the stored timestamp and a request for the
 * whole band list. The other checks that hasHeaders needs both the profile id and the profile type
 * in prefs.
 */
package se.dorvivia.bandbond.ui

import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelTest {
    private val repos = UiTestRepos()

    private fun newViewModel() = MainActivityViewModel(
        repos.personalProfileRepo, repos.profileRepo, repos.prefs, repos.activitiesRepo, repos.feedRepo, repos.eventsRepo
    )

    @After
    fun close() = repos.close()

    @Test
    fun bandCatalogueIsCheckedSinceTheLastSyncElseFetchedWhole() {
        repos.server.enqueue(MockResponse().setBody("{}"))
        // With the init flag set and a stored timestamp, an unforced fetch must ask only for
        // changes after that time.
        repos.prefs.edit().putBoolean("init-band", true).putString("band-last-updated", "2026-12-01T00:00:00Z").commit()
        newViewModel().fetchBandList(false)
        // The fetch runs asynchronously, so the test waits up to 5 seconds; the !! fails the test
        // if no request arrives.
        val update = repos.server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/v2/band-updates", update.encodedPath)
        assertEquals("2026-12-01T00:00:00Z", update.queryParameter("updatedAfter"))

        // Forced, or without a stored timestamp, the whole list is asked for.
        repos.server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = newViewModel()
        // Forcing asks for the whole list even though a timestamp is stored.
        viewModel.fetchBandList(true)
        assertEquals("/v2/bands", repos.server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        // The prefs check below needs the failure to be handled first; an error message being
        // posted shows that it was.
        repos.awaitMain { viewModel.errorMessage.value != null }
        // A failed full fetch drops the timestamp, so the next start fetches the whole list again.
        assertNull(repos.prefs.getString("band-last-updated", null))
    }

    @Test
    fun deepLinksNeedBothProfileHeaders() {
        val viewModel = newViewModel()
        // Only the id is set here, so hasHeaders must stay false until the type is added too.
        repos.prefs.edit().putLong("Profile-ID", 5).commit()
        assertFalse(viewModel.hasHeaders())
        repos.prefs.edit().putString("Profile-Type", "user").commit()
        assertTrue(viewModel.hasHeaders())
    }
}
