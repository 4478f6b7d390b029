/*
 * Adapts the profile remote data source contract to calls on the injected ProfileApiService,
 * covering profile lookups, follow and unfollow actions, follower lists, artist validation,
 * reports and muting. Most methods pass their arguments straight through and return the service
 * result unchanged. A few build request bodies from plain values: report reasons, the artist code,
 * the resend email, band follow settings and mute requests. Two methods unwrap a list from the
 * response before returning it. No state is kept between calls beyond the service reference, so
 * the methods can be called in any order, and any exception from the service reaches the caller as
 * is.
 */
package se.dorvivia.bandbond.data.source.remote.implementations

import javax.inject.Inject

import se.dorvivia.bandbond.data.domain.models.FollowingRemoteResponseEntity
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.domain.models.UpdatedBandsResponseEntity
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource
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
import se.dorvivia.bandbond.data.source.remote.services.ProfileApiService

/**
 * Gets its only dependency through constructor injection; nothing here catches errors or retries,
 * so failure handling belongs to callers.
 */
class ProfileRemoteDataSourceImpl @Inject constructor(
    private val profileApiService: ProfileApiService
) : ProfileRemoteDataSource {

    override suspend fun getArtistById(id: Long): ArtistProfile {
        return profileApiService.getArtistById(id)
    }

    /**
     * Both filters are Boolean? and are passed by name, so they cannot be swapped; null values are
     * forwarded without being replaced by a default.
     */
    override suspend fun getAllBands(topBands: Boolean?, official: Boolean?): List<ShallowBandProfile> {
        return profileApiService.getAllBands(topBands = topBands, official = official)
    }

    override suspend fun getBandById(id: Long): BandProfile {
        return profileApiService.getBandById(id)
    }

    override suspend fun getBandEvents(id: Long): ListResponseEntity<ShallowEventModel> {
        return profileApiService.getBandEvents(id)
    }

    /**
     * The result is nullable and a null from the service is returned as is, so callers must handle
     * a missing preview.
     */
    override suspend fun getSongPreview(id: Long): SongPreview? {
        return profileApiService.getSongPreview(id)
    }

    override suspend fun getUserProfileById(id: Long): UserProfile {
        return profileApiService.getUserProfileById(id)
    }

    override suspend fun follow(followRequestEntity: FollowRequestEntity): FollowingRemoteResponseEntity {
        return profileApiService.follow(followRequestEntity)
    }

    override suspend fun listAllFollowingProfiles(): FollowingRemoteResponseEntity {
        return profileApiService.listAllFollowingProfiles()
    }

    override suspend fun getFollowingSettingsForBand(id: Long): BandFollowEntity {
        return profileApiService.getFollowingSettingsForBand(id)
    }

    override suspend fun listFollowersForBandById(id: Long): FollowersResponse {
        return profileApiService.listFollowersForBandById(id)
    }

    override suspend fun listFollowersForArtistById(id: Long): FollowersResponse {
        return profileApiService.listFollowersForArtistById(id)
    }

    override suspend fun listFollowersForUserById(id: Long): FollowersResponse {
        return profileApiService.listFollowersForUserById(id)
    }

    /**
     * unfollowMembers is forwarded unchanged; this method does not itself touch member follows.
     */
    override suspend fun stopFollowingBandById(id: Long, unfollowMembers: Boolean) {
        profileApiService.stopFollowingBandById(id, unfollowMembers)
    }

    override suspend fun stopFollowingArtistById(id: Long) {
        profileApiService.stopFollowingArtistById(id)
    }

    override suspend fun stopFollowingUserById(id: Long) {
        profileApiService.stopFollowingUserById(id)
    }

    override suspend fun editFollowingSettingsForBandById(id: Long, includeTags: Boolean) {
        // The band id goes both as the path argument and inside the body entity; the body's third
        // field is always sent as null here, so this call cannot set it.
        profileApiService.editFollowingSettingsForBandById(
            id,
            BandFollowEntity(id, includeTags, null)
        )
    }

    /**
     * updatedAfter is forwarded as a raw string without parsing or formatting, so the caller must
     * supply it in the form the service expects.
     */
    override suspend fun checkForBandUpdates(updatedAfter: String): UpdatedBandsResponseEntity {
        return profileApiService.checkForBandUpdates(updatedAfter)
    }

    override suspend fun validateArtist(artistAuthCode: String): ValidateArtistResponse {
        return profileApiService.validateArtist(ArtistAuthCodeRemoteEntity(artistAuthCode))
    }

    override suspend fun resendValidationEmail(email: String) {
        profileApiService.resendValidationEmail(ResendValidationEmailRequestRemoteEntity(email))
    }

    override suspend fun reportBandById(id: Long, reason: String) {
        profileApiService.reportBandById(id, ReportRequest(reason))
    }

    override suspend fun reportArtistById(id: Long, reason: String) {
        profileApiService.reportArtistById(id, ReportRequest(reason))
    }

    override suspend fun reportUserById(id: Long, reason: String) {
        profileApiService.reportUserById(id, ReportRequest(reason))
    }

    override suspend fun getAllOthersProfile(): ListResponseEntity<ShallowUserProfile> {
        return profileApiService.getAllOtherProfiles()
    }

    /**
     * This overload always sends muted = true, so calling it for a profile that is already muted
     * keeps it muted rather than toggling it like the Profile overload below.
     */
    override suspend fun muteProfile(user: ShallowProfileRemoteEntity) {
        val muteRequest = MuteRequest(
            id = user.id,
            type = user.type,
            muted = true
        )
        profileApiService.handleMute(muteRequest)
    }

    // Toggles the mute state; a profile without a relation gets muted.
    override suspend fun muteProfile(user: Profile) {
        // For example, relation.muted == true gives false (unmute), relation.muted == false gives
        // true, and a null relation or a null muted value also gives true.
        val muteRequest = MuteRequest(
            id = user.id,
            type = user.type,
            muted = user.relation?.muted != true
        )
        profileApiService.handleMute(muteRequest)
    }

    override suspend fun getMutedUsers(): List<ShallowProfileRemoteEntity> {
        // Unlike getBandEvents, only the list property of the response is returned, so any other
        // data in that response does not reach the caller.
        return profileApiService.getMutedUsers().list
    }

    override suspend fun getUserEvents(userId: Long): List<ShallowEventModel> {
        return profileApiService.getUserEvents(userId).list
    }
}
