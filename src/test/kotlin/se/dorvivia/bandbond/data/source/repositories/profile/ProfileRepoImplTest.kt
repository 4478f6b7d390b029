/*
 * Drives the profile repository's band list through the mock server that UiTestRepos owns. A
 * forced full fetch of /v2/bands stores the bands and sets a session flag in prefs. A later read
 * without force is answered with no request. An update response then replaces the stored list, and
 * search reads the updated list.
 */
package se.dorvivia.bandbond.data.source.repositories.profile

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class ProfileRepoImplTest {
    private val repos = UiTestRepos()
    private val server = repos.server
    private val prefs = repos.prefs
    private val repo = repos.profileRepo

    @After
    fun stop() = repos.close()

    /**
     * Builds one shallow band profile as JSON with the given id and name; every other field is
     * fixed.
     */
    private fun band(id: Long, name: String) =
        """{"id":$id,"type":"band","name":"$name","image":"b$id.jpg","isFollowing":false,"official":true,"hasSongPreview":false}"""

    /**
     * The cast is unchecked because the result's element type is erased at runtime; a failed or
     * wrong-typed result throws a ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun names(result: RepositoryResult<*>) =
        ((result as RepositoryResult.Success).value as List<ShallowBandProfile>).map { it.name }

    @Test
    fun bandsFromTheServerAreCachedThenUpdatedAndCleared() = runBlocking {
        server.enqueue(MockResponse().setBody("[${band(1, "Alpha")},${band(2, "Beta")}]"))
        assertEquals(listOf("Alpha", "Beta"), names(repo.getAllBands(force = true)))
        assertEquals("/v2/bands", server.takeRequest().path)
        assertTrue(prefs.getBoolean("session-band-fetch", false))

        // Cached now: a second read needs no request.
        assertEquals(listOf("Alpha", "Beta"), names(repo.getAllBands(force = false)))
        assertEquals(1, server.requestCount)

        // The update brings a renamed Beta and a new Gamma, and activeIds lists only 2 and 3;
        // afterwards the list holds exactly "Beta II" and "Gamma", so Alpha (id 1) is gone.
        server.enqueue(MockResponse().setBody("""{"bands":[${band(2, "Beta II")},${band(3, "Gamma")}],"activeIds":[2,3]}"""))
        assertTrue(repo.checkForBandListUpdate("2026-01-01T00:00:00Z") is RepositoryResult.Success)
        assertEquals(listOf("Beta II", "Gamma"), names(repo.getAllBands(force = false)))
        // The lower-case query "gam" matches "Gamma", so only id 3 is returned.
        assertEquals(listOf(3L), (repo.searchBandByName("gam") as RepositoryResult.Success).value
            .let { (it as List<*>).map { band -> (band as ShallowBandProfile).id } })
    }
}
