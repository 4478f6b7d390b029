package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class ProfileEventsViewModelTest {
    private val repos = UiTestRepos()
    private val server = repos.server
    private val viewModel = ProfileEventsViewModel(repos.profileRepo)

    @After
    fun stop() = repos.close()

    private fun event(id: Long, start: String, type: String = "show") =
        """{"id":$id,"type":"$type","startTime":"$start","bands":[],"titleAlt":"Show $id","cancelled":false,""" +
            """"online":false,"saved":false,"numPosts":0,"numSaved":0,"notification":false}"""

    private fun rows(): List<String> {
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.events.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.events.value!!.map {
            when (it) {
                is EventUiModel.ShallowEventUiSeparator -> "# ${it.label}"
                is EventUiModel.ShallowEventUiModel -> "${it.event.id}${if (it.hasDivider) "" else " (last)"}"
            }
        }
    }

    @Test
    fun bandEventsAreGroupedUnderTheirMonth() {
        server.enqueue(MockResponse().setBody(
            """{"list":[${event(1, "2031-06-05T18:00:00.000000Z")},${event(2, "2031-06-20T18:00:00.000000Z")},""" +
                """${event(3, "2031-07-02T18:00:00.000000Z")}],"pagination":{}}"""
        ))
        viewModel.profileId = 7
        viewModel.fetchBandEvents()

        assertEquals(listOf("# June 2031", "1", "2 (last)", "# July 2031", "3"), rows())
        assertEquals("/v2/bands/7/events", server.takeRequest().path)
    }

    @Test
    fun releasesGetTheirOwnSectionBeforeTheMonths() {
        server.enqueue(MockResponse().setBody(
            """{"list":[${event(1, "2031-06-05T18:00:00.000000Z", "release")},""" +
                """${event(2, "2031-06-20T18:00:00.000000Z")}],"pagination":{}}"""
        ))
        viewModel.fetchBandEvents()

        assertEquals(listOf("# Upcoming release", "1", "# June 2031", "1", "2"), rows())
    }
}
