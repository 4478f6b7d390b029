/*
 * Tests CommunityViewModel's global search without any activity. One canned JSON response is
 * enqueued on the server from UiTestRepos, the search is started, and the main looper is pumped
 * until searchList has a value. The rows are flattened to strings to check section headers, sort
 * order and the divider flag. Finally the recorded request is checked for its query parameters.
 */
package se.dorvivia.bandbond.ui.main.explore

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.UiTestRepos

/**
 * Community's global search over the search repository, answered by a local server.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityViewModelTest {
    private val repos = UiTestRepos()
    private val server = repos.server
    private val viewModel = CommunityViewModel(repos.searchRepo)

    @After
    fun stop() = repos.close()

    /**
     * Builds one profile JSON object. When extended is given, an extended block is added with type
     * and displayType both set to that value; for example, profile(4, "user", "Label", "label")
     * gives a user whose extended type is "label".
     */
    private fun profile(id: Int, type: String, name: String, extended: String? = null) =
        """{"id":$id,"type":"$type","name":"$name","isFollowing":false,"official":false""" +
            (extended?.let { ""","extended":{"type":"$it","displayType":"$it"}""" } ?: "") + "}"

    @Test
    fun searchResultsComeInSectionsWithSortedProfilesAndUsersSplitFromOthers() {
        // Of the three users, "fan" has no extended block, "crew" has extended type "user" and
        // "Label" has "label". The expected rows keep the first two under Users and put only Label
        // under Other.
        server.enqueue(
            MockResponse().setBody(
                """{"bands":[${profile(1, "band", "The Zeros")},${profile(2, "band", "Abba")}],
                   "artists":[],
                   "users":[${profile(3, "user", "fan")},${profile(4, "user", "Label", "label")},${profile(5, "user", "crew", "user")}],
                   "posts":[],"events":[]}"""
            )
        )

        // The search answers asynchronously. The loop below idles the paused main looper and
        // sleeps briefly until searchList is set, and it fails after ten seconds instead of
        // hanging.
        viewModel.globalSearchFor("a")
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.searchList.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        // Each cell becomes one string: headers as "# title", profiles as their name plus "
        // (last)" when divider is false. The expected list therefore shows which row closes each
        // section.
        val rows = viewModel.searchList.value!!.map {
            when (it) {
                is ProfileCellUiModel.Separator -> "# ${it.title}"
                is ProfileCellUiModel.Band -> "${it.band.name}${if (it.divider) "" else " (last)"}"
                is ProfileCellUiModel.User -> "${it.userProfile.name}${if (it.divider) "" else " (last)"}"
                is ProfileCellUiModel.Others -> "${it.userProfile.name}${if (it.divider) "" else " (last)"}"
                else -> it.toString()
            }
        }
        // "The " is ignored when sorting, so "The Zeros" comes after "Abba"; empty sections get no header.
        assertEquals(
            listOf("# Bands", "Abba", "The Zeros (last)", "# Users", "crew", "fan (last)", "# Other", "Label (last)"),
            rows
        )
        // takeRequest returns the earliest recorded request, which is expected to be the search
        // call.
        val request = server.takeRequest().requestUrl!!
        assertEquals("a", request.queryParameter("query"))
        assertEquals("bands,artists,users,posts,events", request.queryParameter("type"))
    }
}
