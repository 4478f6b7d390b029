/*
 * Tests the events repository against the mock web server that UiTestRepos owns. Each test queues
 * responses, calls the repository, then checks what came back and which requests reached the
 * server. The tests cover three behaviours: a festival fetched once is still returned when a later
 * request fails, a release list is built with a separator before each day and is not fetched
 * again, and a second festival page is asked for with the cursor from the first page.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class EventsRepoImplTest {
    private val repos = UiTestRepos()
    private val server = repos.server
    private val repo = repos.eventsRepo

    @After
    fun stop() = repos.close()

    /**
     * The extra text goes in just before the closing brace, so it must begin with a comma; the
     * festival test uses it to add links, owners, menu and header.
     */
    private fun event(id: Long, type: String, start: String, extra: String = "") =
        """{"id":$id,"type":"$type","startTime":"$start","bands":[],"title":"E$id","titleAlt":"E$id","cancelled":false,
           "online":false,"saved":false,"numPosts":0,"numSaved":0,"notification":false$extra}"""

    @Test
    fun aFetchedFestivalIsServedFromTheCacheWhenOffline() = runBlocking {
        server.enqueue(MockResponse().setBody(event(3, "festival", "2030-06-01T12:00:00.000000Z",
            ""","links":[],"owners":[],"menu":["info","lineup"],"header":{"links":[]}""")))
        assertEquals("E3", ((repo.getEventById(3, true) as RepositoryResult.Success).value as EventModel).title)

        // The second call still passes true, yet it returns Success with the stored menu; a
        // request count of 2 proves this request was made and failed.
        server.enqueue(MockResponse().setResponseCode(503))
        val cached = (repo.getEventById(3, true) as RepositoryResult.Success).value as EventModel
        assertEquals(listOf("info", "lineup"), cached.menu)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun releasesArePagedUntilTheEndWithADayHeaderBeforeEachDay() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"list":[${event(1, "release", "2030-03-01T10:00:00.000000Z")},
            ${event(2, "release", "2030-03-01T18:00:00.000000Z")},${event(4, "release", "2030-03-02T10:00:00.000000Z")}],
            "pagination":{"next":null,"previous":null}}"""))
        val list = (repo.getEvents("release", false, false, false) as RepositoryResult.Success).value as List<*>
        // Events 1 and 2 share the day 2030-03-01 and event 4 falls on 03-02, so the list is a
        // separator, 1, 2, a separator, 4; any item that is not a shallow event maps to "sep".
        assertEquals(listOf("sep", 1L, 2L, "sep", 4L), list.map {
            if (it is EventUiModel.ShallowEventUiModel) it.event.id else "sep"
        })
        // Only one response was queued, so this Success and a count still at 1 show that the
        // second read needs no request.
        assertTrue(repo.getEvents("release", false, false, false) is RepositoryResult.Success)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun theNextPageOfFestivalsIsAskedForWithTheStoredCursor() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"list":[${event(5, "festival", "2030-06-01T12:00:00.000000Z")}],
            "pagination":{"next":"page2","previous":null}}"""))
        server.enqueue(MockResponse().setBody("""{"list":[${event(6, "festival", "2030-07-01T12:00:00.000000Z")}],
            "pagination":{"next":null,"previous":"page1"}}"""))
        // The first call gets the page whose next cursor is "page2"; the second call must send
        // that cursor.
        repo.getAllFestivals()
        repo.getAllFestivals()

        // takeRequest returns requests in arrival order, so the first has no "from" and the second
        // carries the stored cursor.
        assertEquals(null, server.takeRequest().requestUrl?.queryParameter("from"))
        assertEquals("page2", server.takeRequest().requestUrl?.queryParameter("from"))
    }
}
