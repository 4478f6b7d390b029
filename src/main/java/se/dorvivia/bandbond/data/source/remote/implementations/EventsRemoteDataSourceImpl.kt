/*
 * Forwards event and festival requests to the API service without changing arguments or results,
 * so each method maps onto a single service call. Read methods return list wrappers, single models
 * or response entities, while the save and remove methods return nothing. Any exception from the
 * service reaches the caller. Only the bulk save builds a new object, wrapping its list in a
 * request.
 */
package se.dorvivia.bandbond.data.source.remote.implementations

import javax.inject.Inject

import se.dorvivia.bandbond.data.domain.models.events.EventBulkItem
import se.dorvivia.bandbond.data.domain.models.events.EventBulkSaveRequest
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventPartnersResponse
import se.dorvivia.bandbond.data.source.remote.entities.LineupResponse
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.MapResponse
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.services.EventsApiService

class EventsRemoteDataSourceImpl @Inject constructor(
    private val eventsApiService: EventsApiService
) : EventsRemoteDataSource {

    /**
     * All filters are nullable and go to the service in the same order, passed through as given.
     * limit is the only required argument.
     */
    override suspend fun listAllEvents(
        type: String?,
        myBonds: Boolean?,
        myLocations: Boolean?,
        saved: Boolean?,
        from: String?,
        to: String?,
        limit: Int
    ): ListResponseEntity<ShallowEventModel> {
        return eventsApiService.listAllEvents(
            type,
            myBonds,
            myLocations,
            saved,
            from,
            to,
            limit
        )
    }

    override suspend fun getEventById(id: Long): EventModel {
        return eventsApiService.getEventById(id)
    }

    override suspend fun saveEventById(id: Long) {
        eventsApiService.saveEventById(id)
    }

    /**
     * Events and festivals are saved through separate service endpoints, even though both take
     * only a Long id.
     */
    override suspend fun saveFestivalById(id: Long) {
        eventsApiService.saveFestivalById(id)
    }

    /**
     * The list is wrapped in an EventBulkSaveRequest so that several events are saved in one call.
     * There is no check on the list here, so an empty list is still sent.
     */
    override suspend fun saveEventByBulk(list: List<EventBulkItem>) {
        eventsApiService.saveEventsByList(EventBulkSaveRequest(list))
    }

    override suspend fun removeSavedEventById(id: Long) {
        eventsApiService.removeSavedEventById(id)
    }

    override suspend fun getAllFestivals(from: String?): ListResponseEntity<ShallowEventModel> {
        return eventsApiService.getAllFestivals(from)
    }

    /**
     * The schedule comes back as a plain List of ShallowEventModel, not the ListResponseEntity
     * wrapper that listAllEvents and getAllFestivals return.
     */
    override suspend fun getScheduleForEventById(id: Long): List<ShallowEventModel> {
        return eventsApiService.getSchedule(id)
    }

    /**
     * Unlike listAllEvents, limit is nullable here, and owner is forwarded as given along with the
     * from and to bounds.
     */
    override suspend fun getEventFeed(
        eventId: Long,
        from: String?,
        to: String?,
        limit: Int?,
        owner: Boolean?
    ): ListResponseEntity<PostRemoteEntity> {
        return eventsApiService.getEventFeed(
            eventId,
            from,
            to,
            limit,
            owner
        )
    }

    override suspend fun getStaticMap(eventId: Long): MapResponse {
        return eventsApiService.getStaticMap(eventId)
    }

    override suspend fun getDetailedLineup(eventId: Long, bandId: Long): BandLineupDetailResponse {
        return eventsApiService.getDetailedLineup(eventId, bandId)
    }

    override suspend fun getEventLineup(eventId: Long): LineupResponse {
        return eventsApiService.getEventLineup(eventId)
    }

    override suspend fun getEventInfo(eventId: Long): EventInfoResponse {
        return eventsApiService.getEventInfo(eventId)
    }

    /**
     * Delegates to the service method getPartnersForEvent, passing eventId unchanged.
     */
    override suspend fun getEventPartners(eventId: Long): EventPartnersResponse {
        return eventsApiService.getPartnersForEvent(eventId)
    }

    override suspend fun getFestivalsWithNoHeader(): ListResponseEntity<ShallowEventModel> {
        return eventsApiService.getFestivalsWithNoHeader()
    }

}
