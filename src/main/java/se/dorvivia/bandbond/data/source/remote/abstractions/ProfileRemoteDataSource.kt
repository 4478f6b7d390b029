/*
 * Suspending contract for reading, following, muting and reporting other users, bands and artists.
 * Profile reads return domain models such as UserProfile or BandProfile, and follower lists come
 * as FollowersResponse. follow and listAllFollowingProfiles share FollowingRemoteResponseEntity,
 * while report, mute and unfollow calls return Unit.
 */
package se.dorvivia.bandbond.data.source.remote.abstractions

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
import se.dorvivia.bandbond.data.source.remote.entities.BandFollowEntity
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.remote.entities.FollowersResponse
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ValidateArtistResponse

interface ProfileRemoteDataSource {
    /**
     * Returns a paged ListResponseEntity, while getAllBands returns a plain list filtered by two
     * nullable flags.
     */
    suspend fun getAllOthersProfile(): ListResponseEntity<ShallowUserProfile>

    suspend fun getAllBands(topBands: Boolean?, official: Boolean?): List<ShallowBandProfile>

    suspend fun getUserProfileById(id: Long): UserProfile

    suspend fun getFollowingSettingsForBand(id: Long): BandFollowEntity

    suspend fun reportUserById(id: Long, reason: String)

    suspend fun reportBandById(id: Long, reason: String)

    suspend fun reportArtistById(id: Long, reason: String)

    /**
     * The result is nullable, so callers must handle a missing preview.
     */
    suspend fun getSongPreview(id: Long): SongPreview?

    suspend fun validateArtist(artistAuthCode: String): ValidateArtistResponse

    suspend fun resendValidationEmail(email: String)

    /**
     * muteProfile is overloaded for a domain Profile and for a ShallowProfileRemoteEntity, the
     * type getMutedUsers returns.
     */
    suspend fun muteProfile(user: Profile)

    suspend fun muteProfile(
        user: ShallowProfileRemoteEntity
    )

    suspend fun editFollowingSettingsForBandById(id: Long, includeTags: Boolean)

    suspend fun getBandById(id: Long): BandProfile

    suspend fun listFollowersForUserById(id: Long): FollowersResponse

    suspend fun listFollowersForBandById(id: Long): FollowersResponse
    suspend fun listFollowersForArtistById(id: Long): FollowersResponse

    suspend fun getArtistById(id: Long): ArtistProfile
    suspend fun stopFollowingArtistById(id: Long)
    /**
     * Band events come paged in a ListResponseEntity, but getUserEvents returns a plain list.
     */
    suspend fun getBandEvents(id: Long): ListResponseEntity<ShallowEventModel>

    suspend fun getUserEvents(userId: Long): List<ShallowEventModel>

    suspend fun stopFollowingUserById(id: Long)

    /**
     * Only the band unfollow takes an extra flag, unfollowMembers; the user and artist unfollows
     * take just an id.
     */
    suspend fun stopFollowingBandById(id: Long, unfollowMembers: Boolean)

    suspend fun getMutedUsers(): List<ShallowProfileRemoteEntity>

    suspend fun follow(followRequestEntity: FollowRequestEntity): FollowingRemoteResponseEntity

    suspend fun listAllFollowingProfiles(): FollowingRemoteResponseEntity

    /**
     * updatedAfter is passed as a String, not a date type, so the caller sets its format.
     */
    suspend fun checkForBandUpdates(updatedAfter: String): UpdatedBandsResponseEntity
}
