/*
 * Tests MyFeedViewModel's paging directly. A Dispatcher on the UiTestRepos server answers each
 * request from the pages map, keyed by the request's "from" query parameter, and any key missing
 * from the map gets a 500. Each getNewFeedPage call asks for the next page. awaitMain waits until
 * feed or errorCode shows the outcome, and the recorded requests then show which keys were sent.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.dorvivia.bandbond.ui.UiTestRepos

/**
 * The My Feed pages as the view model asks the repository for them, answered by a local server.
 */
@RunWith(RobolectricTestRunner::class)
class MyFeedViewModelTest {
    /** Pages by the "from" key asked for; a missing key is the first page. */
    private val pages = mutableMapOf<String?, String>()
    private val repos = UiTestRepos().apply {
        server.dispatcher = object : Dispatcher() {
            // Looks up the page by the "from" parameter, which is null when absent. A first
            // request without "from" reads pages[null], a request with from=k2 reads pages["k2"],
            // and any unmapped key falls back to a 500 response.
            override fun dispatch(request: RecordedRequest): MockResponse =
                pages[request.requestUrl?.queryParameter("from")]?.let { MockResponse().setBody(it) }
                    ?: MockResponse().setResponseCode(500)
        }
    }
    private val server = repos.server
    private val viewModel = MyFeedViewModel(repos.feedRepo, repos.personalProfileRepo, repos.profileRepo)

    @After
    fun stop() = repos.close()

    /**
     * Returns post ids in feed order, or an empty list while feed has no value.
     */
    private fun ids() = viewModel.feed.value.orEmpty().map { it.id }

    @Test
    fun pagesFollowTheServersNextKeyAndStopWhenItRepeats() {
        pages[null] = page(listOf(1, 2), next = "k2")
        // The second page names k2 again as next, the same key it was fetched with.
        pages["k2"] = page(listOf(3), next = "k2")

        viewModel.getNewFeedPage()
        repos.awaitMain { ids() == listOf(1L, 2L) }
        viewModel.getNewFeedPage()
        repos.awaitMain { ids() == listOf(1L, 2L, 3L) }
        // The repeated key ended the feed: a further page asks the server nothing.
        viewModel.getNewFeedPage()
        // A request that must not happen cannot be awaited. Instead the looper is idled twenty
        // times with short sleeps, giving any stray request time to arrive before requestCount is
        // checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(2, server.requestCount)
        // takeRequest returns requests in arrival order: first the one without "from", then the
        // one with k2.
        assertEquals(null, server.takeRequest().requestUrl?.queryParameter("from"))
        assertEquals("k2", server.takeRequest().requestUrl?.queryParameter("from"))
        assertEquals(listOf(1L, 2L, 3L), ids())
    }

    @Test
    fun aFailedPageKeepsThePostsAndReportsTheError() {
        // Only the first page exists, so the second call, which asks for k2, is answered with a
        // 500.
        pages[null] = page(listOf(1), next = "k2")

        viewModel.getNewFeedPage()
        repos.awaitMain { ids() == listOf(1L) }
        viewModel.getNewFeedPage()
        repos.awaitMain { viewModel.errorCode.value != null }
        assertEquals(listOf(1L), ids())
        assertEquals(500, viewModel.errorCode.value)
    }

    /**
     * Builds one page body, writing next as a JSON string or as null. For example, page(listOf(3),
     * next = "k2") gives a one-post list whose next is "k2".
     */
    private fun page(ids: List<Int>, next: String?) =
        """{"list":[${ids.joinToString(",") { post(it) }}],"pagination":{"next":${next?.let { "\"$it\"" }},"previous":null}}"""

    /**
     * Every post shares author 9 and a fixed posted time; only id and text vary.
     */
    private fun post(id: Int) =
        """{"id":$id,"type":"standard","posted":"2024-01-01T10:00:00Z","author":{"id":9,"type":"band","name":"Band"},
           "text":"post $id","interaction":{"numLikes":0,"numComments":0,"isLiked":false},"swipePos":0}"""
}
