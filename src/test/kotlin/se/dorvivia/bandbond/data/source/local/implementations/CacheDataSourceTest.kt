/*
 * Exercises three Room cache data sources over an in-memory AppDatabase that each test instance
 * builds and closes after its test. The festival test follows festivals through shallow
 * replacement, schedule children, saving, info items, a full insert that later shallow inserts
 * skip, and deletion. The band and profile tests check that inserting the same data twice leaves
 * one copy, that a follow flag survives, and what deletion leaves behind.
 */
package se.dorvivia.bandbond.data.source.local.implementations

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.data.domain.models.AuthModel
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.personalprofiles.ProfileDataModel
import se.dorvivia.bandbond.data.domain.models.profiles.Header
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.AnonProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.local.AppDatabase
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem

@RunWith(RobolectricTestRunner::class)
class CacheDataSourceTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    private val festivals = FestivalCacheDataSourceImpl(db.festivalDao)

    @After
    fun close() = db.close()

    /**
     * Every shallow event gets the same start time, so the orders asserted below cannot come from
     * start time.
     */
    private fun shallow(id: Long, title: String, saved: Boolean = false) = ShallowEventModel(
        id = id, type = "festival", startTime = "2026-06-01T12:00:00Z", bands = emptyList(), title = title,
        cancelled = false, online = false, saved = saved, titleAlt = title, numPosts = 0, numSaved = 0,
        notification = false
    )

    /**
     * Only the id and the "Band <id>" string vary between bands.
     */
    private fun band(id: Long) = ShallowBandProfile(id, "band", "Band $id", null, false, true, false, null)

    @Test
    fun festivalsAreReplacedUntilStoredInFullAndCarryTheirSchedule() = runBlocking {
        festivals.insertShallowFestival(shallow(1, "Old"))
        // Same id 1 with a new title: the batch insert replaces "Old", so the list holds one row
        // per id, New then Other.
        festivals.insertShallowFestivals(listOf(shallow(1, "New"), shallow(2, "Other")))
        assertEquals(listOf("New", "Other"), festivals.getAllFestivalsAsShallowEventModels().map { it.title })

        // Ids 10 and 11 go in as schedule items of festival 1 and come back under it in insertion
        // order.
        festivals.insertScheduleItemsToParentFestival(listOf(shallow(10, "Show"), shallow(11, "Late show")), 1)
        assertEquals(listOf(10L, 11L), festivals.getFestivalByIdAsFestivalWithSchedule(1)!!.schedule.map { it.id })
        // saveFestival returns the number of rows changed, one here.
        assertEquals(1, festivals.saveFestival(1))
        assertTrue(festivals.getFestivalByIdAsShallowEventModel(1)!!.saved)
        festivals.insertEventInfo(1, listOf(EventInfoItem("Gates", "Open at noon")))
        assertEquals("Open at noon", festivals.getFestivalInfo(1).single().text)

        val full = EventModel(
            id = 2, type = "festival", startTime = "2026-07-01T12:00:00Z", endTime = null, bands = emptyList(),
            title = "Full", titleAlt = "Full", headerLogo = null, menuLogo = null, image = null, coverImage = null,
            location = null, cancelled = false, saved = false, online = false, numPosts = 3, numSaved = 1,
            mapItem = null, description = "About", links = emptyList(), owners = emptyList(), sources = null,
            menu = listOf("info", "lineup"), header = Header(), notification = false, parentEvent = null
        )
        festivals.insertFestivalModel(full)
        assertTrue(festivals.checkIfStoredFestivalDataIsFullData(2))
        // Once full data is stored, a shallow insert of the same id is refused with SKIP_INSERT,
        // and the menu read below shows that the full row survived.
        assertEquals(SKIP_INSERT, festivals.insertShallowFestival(shallow(2, "Shallow again")))
        assertEquals(listOf("info", "lineup"), festivals.getFestivalByIdAsEventModel(2)!!.menu)

        assertEquals(1, festivals.deleteFestival(2))
        assertNull(festivals.getFestivalByIdAsEventModel(2))
        assertFalse(festivals.checkIfStoredFestivalDataIsFullData(2))
    }

    @Test
    fun bandsAreReinsertedFollowedAndClearedToTheActiveOnes() = runBlocking {
        val bands = BandCacheDataSourceImpl(db.bandDao)
        bands.insertBands(listOf(band(1), band(2), band(3)))
        // The second insert of the same three bands must not duplicate them; the id lists below
        // would show a repeat.
        bands.insertBands(listOf(band(1), band(2), band(3)))
        assertEquals(1, bands.followBands(listOf(3)))
        assertEquals(listOf(1L, 2L), bands.getNonFollowingBands().map { it.id })

        // deleteBands keeps the listed ids and removes the rest: only band 2 goes, so the count is
        // one, and band 3 keeps its follow flag.
        assertEquals(1, bands.deleteBands(listOf(1, 3)))
        assertEquals(listOf(1L, 3L), bands.getAllBands().map { it.id })
        assertEquals(listOf(true), bands.getAllBands().filter { it.id == 3L }.map { it.isFollowing })
        // The query differs in case from the stored "Band 1" string, yet it finds band 1 and only
        // band 1.
        assertEquals(listOf(1L), bands.searchForBandByName("band 1").map { it.id })
    }

    @Test
    fun personalProfileIsStoredAgainAndCleared() = runBlocking {
        val profiles = ProfileCacheDataSourceImpl(db.profileDao)
        val model = PersonalProfileModel(
            listOf(ProfileDataModel(null, AnonProfile(7))), AuthModel("fan@example.com", false, false, false), true
        )
        profiles.insertPersonalProfile(model)
        // Storing the same model twice still leaves a single profile, with id 7.
        profiles.insertPersonalProfile(model)
        val stored = profiles.getProfileData()!!
        assertEquals(listOf(7L), stored.profiles.map { it.profile.id })
        assertEquals("fan@example.com", stored.auth?.email)

        profiles.deletePersonalProfile()
        assertNull(profiles.getProfileData())
    }
}
