/*
 * Declares the events contract: fetching events, festivals, schedules, lineups, partners, feeds
 * and maps; saving and removing events and festivals; and managing local notifications. Four
 * MutableLiveData stores hold EventUiModel lists for observers, and each may hold null instead of
 * a list. Most suspend functions return a RepositoryResult with an untyped payload, while the
 * notification and refresh calls are plain functions.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import androidx.lifecycle.MutableLiveData
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel

interface EventsRepo {

    /**
     * isFestival defaults to false, so a caller looking up a festival must pass true.
     */
    suspend fun getEventById(id: Long, isFestival: Boolean = false): RepositoryResult<Any?>

    val festivalEventsListStore: MutableLiveData<MutableList<EventUiModel>?>

    val showEventsListStore: MutableLiveData<MutableList<EventUiModel>?>

    val myEventsListStore: MutableLiveData<MutableList<EventUiModel>?>
    val releaseEventsListStore: MutableLiveData<MutableList<EventUiModel>?>

    /**
     * Every filter is nullable, so a caller can leave any of type, myBonds, myLocations or saved
     * unset.
     */
    suspend fun getEvents(type: String?, myBonds: Boolean?, myLocations: Boolean?, saved: Boolean?): RepositoryResult<Any?>

    suspend fun getFestivalsWithNoHeader(): RepositoryResult<Any?>

    suspend fun getAllFestivals(): RepositoryResult<Any?>

    suspend fun getScheduleForFestivalById(id: Long): RepositoryResult<Any?>

    suspend fun getEventInfo(eventId: Long): RepositoryResult<Any?>

    suspend fun getEventLineup(eventId: Long): RepositoryResult<Any?>

    suspend fun getDetailedLineup(eventId: Long, bandId: Long): RepositoryResult<Any?>

    suspend fun getEventPartners(eventId: Long): RepositoryResult<Any?>

    /**
     * from, to, limit and owner may all be null.
     */
    suspend fun getEventFeed(eventId: Long, from: String?, to: String?, limit: Int?, owner: Boolean?): RepositoryResult<Any?>

    suspend fun getStaticMap(eventId: Long, isSaved: Boolean?): RepositoryResult<Any?>

    /**
     * Its parameters match createLocalNotifications one for one.
     */
    suspend fun saveEventById(id: Long, type: String, image: String?, titleAlt: String, startTime: String): RepositoryResult<Any?>

    suspend fun removeSavedEventById(id: Long, isFestival: Boolean = false): RepositoryResult<Any?>

    suspend fun saveFestivalById(id: Long, image: String?, titleAlt: String, startTime: String): RepositoryResult<Any?>

    suspend fun removeAllStoredEvents(): RepositoryResult<Any?>

    fun removeNotification(id: Long)

    fun createLocalNotifications(id: Long, type: String, image: String?, titleAlt: String, startTime: String)

    suspend fun saveEventsByBulk(list: List<EventModel>): RepositoryResult<Any?>

    fun cancelAllNotifications()

    /**
     * Unlike its neighbours it returns a bare Long, so its outcome is not wrapped in a
     * RepositoryResult.
     */
    suspend fun checkIfOngoingFestival(): Long

    suspend fun syncAllSavedEvents()

    fun refreshEvents(type: String?)

    fun checkIfEventByIdHasNotifications(id: Long): Boolean
}
