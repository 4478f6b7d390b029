/*
 * Declares profile-related HTTP endpoints as a Retrofit interface. Retrofit turns each suspend
 * method into a request against the relative path in its annotation, fills {id} from the @Path
 * argument and the query string from @Query arguments, and decodes the body into the return type.
 * The calls cover reading bands, users and artists with their events and followers, following and
 * unfollowing, band follow settings, reports, mutes, and artist validation. Methods without a
 * return type only signal success. Because they are suspend functions without a Response wrapper,
 * a non-success HTTP status reaches the caller as an exception.
 */
package se.dorvivia.bandbond.data.source.remote.services

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import se.dorvivia.bandbond.data.domain.models.FollowingRemoteResponseEntity
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.domain.models.UpdatedBandsResponseEntity
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.data.source.remote.entities.ArtistAuthCodeRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.BandFollowEntity
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.remote.entities.FollowersResponse
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.MuteRequest
import se.dorvivia.bandbond.data.source.remote.entities.ReportRequest
import se.dorvivia.bandbond.data.source.remote.entities.ResendValidationEmailRequestRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ValidateArtistResponse

interface ProfileApiService {

    /**
     * Adds a fixed "No-Authentication: true" header to this request. updatedAfter is sent exactly
     * as given, so the caller decides its format.
     */
    @Headers("No-Authentication: true")
    @GET("band-updates")
    suspend fun checkForBandUpdates(@Query("updatedAfter") updatedAfter: String): UpdatedBandsResponseEntity

    /**
     * A null topBands or official is left out of the query string entirely. Null therefore means
     * no filter on that field, not false.
     */
    @GET("bands")
    suspend fun getAllBands(
        @Query("topBands") topBands: Boolean?,
        @Query("official") official: Boolean?
    ): List<ShallowBandProfile>

    @GET("users/other")
    suspend fun getAllOtherProfiles(): ListResponseEntity<ShallowUserProfile>

    @GET("bands/{id}")
    suspend fun getBandById(@Path("id") id: Long): BandProfile

    /**
     * The nullable return type lets an empty response body come back as null instead of failing.
     */
    @GET("bands/{id}/song-preview")
    suspend fun getSongPreview(@Path("id") id: Long): SongPreview?

    @GET("users/{id}")
    suspend fun getUserProfileById(@Path("id") id: Long): UserProfile

    @GET("artists/{id}")
    suspend fun getArtistById(@Path("id") id: Long): ArtistProfile

    /**
     * This hits the same path as getUserEvents. Here the body is decoded as a bare list, while
     * getUserEvents expects a ListResponseEntity wrapper, so each works only if the body has its
     * shape.
     */
    @GET("users/{id}/events")
    suspend fun getEventsForUserById(@Path("id") id: Long): List<ShallowEventModel>

    @GET("users/{id}/events")
    suspend fun getUserEvents(@Path("id") userId: Long): ListResponseEntity<ShallowEventModel>

    @GET("bands/{id}/events")
    suspend fun getBandEvents(@Path("id") id: Long): ListResponseEntity<ShallowEventModel>

    @GET("following")
    suspend fun listAllFollowingProfiles(): FollowingRemoteResponseEntity

    @GET("bands/{id}/followers")
    suspend fun listFollowersForBandById(@Path("id") id: Long): FollowersResponse

    @GET("users/{id}/followers")
    suspend fun listFollowersForUserById(@Path("id") id: Long): FollowersResponse

    @GET("artists/{id}/followers")
    suspend fun listFollowersForArtistById(@Path("id") id: Long): FollowersResponse

    @POST("following")
    suspend fun follow(@Body followRequestEntity: FollowRequestEntity): FollowingRemoteResponseEntity

    /**
     * Sends a fixed "Profile-header: true" header. The body type is the same BandFollowEntity that
     * getFollowingSettingsForBand returns, so settings can be read, changed and written back.
     */
    @Headers("Profile-header: true")
    @PUT("bands/{id}/relation")
    suspend fun editFollowingSettingsForBandById(
        @Path("id") id: Long,
        @Body followTags: BandFollowEntity
    )

    @GET("bands/{id}/relation")
    suspend fun getFollowingSettingsForBand(
        @Path("id") id: Long
    ): BandFollowEntity

    @POST("users/{id}/report")
    suspend fun reportUserById(@Path("id") id: Long, @Body reason: ReportRequest)

    @POST("bands/{id}/report")
    suspend fun reportBandById(@Path("id") id: Long, @Body reason: ReportRequest)

    @POST("artists/{id}/report")
    suspend fun reportArtistById(@Path("id") id: Long, @Body reason: ReportRequest)

    @GET("relations/muted")
    suspend fun getMutedUsers(): ListResponseEntity<ShallowProfileRemoteEntity>

    @POST("relations/muted")
    suspend fun handleMute(@Body mute: MuteRequest)

    @DELETE("users/{id}/following")
    suspend fun stopFollowingUserById(@Path("id") id: Long)

    /**
     * unfollowMembers is non-null, so it is always present in the query string, as true or false.
     */
    @DELETE("bands/{id}/following")
    suspend fun stopFollowingBandById(
        @Path("id") id: Long,
        @Query("unfollowMembers") unfollowMembers: Boolean
    )

    @DELETE("artists/{id}/following")
    suspend fun stopFollowingArtistById(@Path("id") id: Long)

    /**
     * Like resendValidationEmail, this is sent with the No-Authentication header.
     */
    @Headers(
        "No-Authentication: true"
    )
    @POST("profile/validation")
    suspend fun validateArtist(
        @Body artistAuthCode: ArtistAuthCodeRemoteEntity
    ): ValidateArtistResponse

    @Headers("No-Authentication: true")
    @POST("profile/resend-validation-email")
    suspend fun resendValidationEmail(
        @Body
        resendModel: ResendValidationEmailRequestRemoteEntity
    )
}
