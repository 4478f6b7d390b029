/*
 * Maps event and festival endpoints onto suspending Retrofit calls. Read calls take an event id,
 * which Retrofit substitutes into the {id} path segment, and decode the reply into an event model
 * or a response entity. List calls return a ListResponseEntity of ShallowEventModel, or a plain
 * list for the schedule. Save calls return nothing, so success shows only as the call not
 * throwing.
 */
package se.dorvivia.bandbond.data.source.remote.services

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import se.dorvivia.bandbond.data.domain.models.events.EventBulkSaveRequest
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventPartnersResponse
import se.dorvivia.bandbond.data.source.remote.entities.LineupResponse
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.MapResponse
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

interface EventsApiService {

    @GET("events/{id}")
    suspend fun getEventById(
        @Path("id") id: Long
    ): EventModel

    @GET("events/{id}/schedule")
    suspend fun getSchedule(
        @Path("id") id: Long
    ): List<ShallowEventModel>

    @GET("events/{id}/partners")
    suspend fun getPartnersForEvent(
        @Path("id") eventId: Long
    ): EventPartnersResponse

    @GET("events/{id}/info")
    suspend fun getEventInfo(
        @Path("id") eventId: Long
    ): EventInfoResponse

    @GET("events/{id}/lineup")
    suspend fun getEventLineup(
        @Path("id") eventId: Long
    ): LineupResponse

    @GET("events/{id}/map")
    suspend fun getStaticMap(
        @Path("id") eventId: Long
    ): MapResponse

    /**
     * Retrofit leaves any null query argument out of the URL. For example, passing null for from,
     * to, limit and owner requests the bare events/{id}/feed.
     */
    @GET("events/{id}/feed")
    suspend fun getEventFeed(
        @Path("id") eventId: Long,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?,
        @Query("owner") owner: Boolean?,
    ): ListResponseEntity<PostRemoteEntity>

    @GET("events/{id}/lineup/{bandId}")
    suspend fun getDetailedLineup(
        @Path("id") eventId: Long,
        @Path("bandId") bandId: Long
    ): BandLineupDetailResponse

    /**
     * Uses the same festivals path as getAllFestivals, but adds No-Authentication: true and sends
     * no from parameter.
     */
    @GET("festivals")
    @Headers("No-Authentication: true")
    suspend fun getFestivalsWithNoHeader(): ListResponseEntity<ShallowEventModel>


    @POST("events/save")
    suspend fun saveEventsByList(
        @Body request: EventBulkSaveRequest
    )

    /**
     * Shares the path events/{id}/save with removeSavedEventById. Only the HTTP verb tells saving
     * apart from removal: POST here, DELETE there.
     */
    @POST("events/{id}/save")
    suspend fun saveEventById(
        @Path("id") id: Long
    )

    @DELETE("events/{id}/save")
    suspend fun removeSavedEventById(
        @Path("id") id: Long
    )

    @POST("events/{id}/onboarding")
    suspend fun saveFestivalById(
        @Path("id") id: Long
    )

    @GET("festivals")
    suspend fun getAllFestivals(@Query("from") from: String?): ListResponseEntity<ShallowEventModel>

    /**
     * limit is a non-null Int, so it always appears in the query, while each null among the other
     * arguments is dropped. For example, type = null, saved = true and limit = 20 with everything
     * else null yields events?saved=true&limit=20.
     */
    @GET("events")
    suspend fun listAllEvents(
        @Query("type") type: String?,
        @Query("mybonds") myBonds: Boolean?,
        @Query("mylocations") myLocations: Boolean?,
        @Query("saved") saved: Boolean?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int,
    ): ListResponseEntity<ShallowEventModel>
}
