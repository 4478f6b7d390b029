/*
 * Suspending contract for event and festival data, where reads return response entities or domain
 * models and the save and remove calls return Unit. Feeds, festivals and listAllEvents come back
 * wrapped in ListResponseEntity, while getScheduleForEventById returns a plain List with no
 * paging.
 */
package se.dorvivia.bandbond.data.source.remote.abstractions

import se.dorvivia.bandbond.data.domain.models.events.EventBulkItem
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventPartnersResponse
import se.dorvivia.bandbond.data.source.remote.entities.LineupResponse
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.MapResponse
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

interface EventsRemoteDataSource {
    suspend fun getEventInfo(eventId: Long): EventInfoResponse
    /**
     * Every paging argument here is nullable, as is owner, so a caller may leave any of them out.
     */
    suspend fun getEventFeed(
        eventId: Long,
        from: String?,
        to: String?,
        limit: Int?,
        owner: Boolean?
    ): ListResponseEntity<PostRemoteEntity>

    /**
     * Both festival calls return the same paged ShallowEventModel type; only getAllFestivals takes
     * the cursor of the next page.
     */
    suspend fun getFestivalsWithNoHeader(): ListResponseEntity<ShallowEventModel>
    suspend fun getAllFestivals(from: String?): ListResponseEntity<ShallowEventModel>

    suspend fun getEventPartners(eventId: Long): EventPartnersResponse

    suspend fun getEventLineup(eventId: Long): LineupResponse

    suspend fun getScheduleForEventById(id: Long): List<ShallowEventModel>

    suspend fun getEventById(id: Long): EventModel

    suspend fun saveEventById(id: Long)

    /**
     * Takes a list of EventBulkItem values in one call, whereas saveEventById takes a single id.
     */
    suspend fun saveEventByBulk(list: List<EventBulkItem>)

    suspend fun removeSavedEventById(id: Long)

    suspend fun getStaticMap(eventId: Long): MapResponse

    suspend fun saveFestivalById(id: Long)

    /**
     * Needs both the event id and the band id, and returns a BandLineupDetailResponse rather than
     * the whole LineupResponse.
     */
    suspend fun getDetailedLineup(eventId: Long, bandId: Long): BandLineupDetailResponse

    /**
     * The filters are all nullable but limit is a required Int, unlike the optional limit of
     * getEventFeed.
     */
    suspend fun listAllEvents(
        type: String?,
        myBonds: Boolean?,
        myLocations: Boolean?,
        saved: Boolean?,
        from: String?,
        to: String?,
        limit: Int
    ): ListResponseEntity<ShallowEventModel>
}
