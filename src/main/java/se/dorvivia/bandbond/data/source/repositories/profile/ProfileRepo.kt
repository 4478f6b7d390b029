/*
 * Declares the contract a profile repository offers the app, grouped into the active user, other
 * users, bands, a full band list kept in a local cache, and artists. Apart from getActiveUserId,
 * every method wraps its outcome in RepositoryResult<*>, whose payload type the signature leaves
 * open, so callers must check the result and cast the value themselves. Only getActiveUserId and
 * setBandListLastUpdate can be called outside a coroutine.
 */
package se.dorvivia.bandbond.data.source.repositories.profile

import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

interface ProfileRepo {

    // active profile
    fun getActiveUserId(): Long

    // user

    suspend fun getAllOthersProfiles(): RepositoryResult<*>

    suspend fun getUserProfileById(id: Long): RepositoryResult<*>

    suspend fun getUserEvents(userId: Long): RepositoryResult<*>

    suspend fun listAllFollowingProfiles(): RepositoryResult<*>

    suspend fun listFollowersForUserById(id: Long): RepositoryResult<*>

    suspend fun reportUserById(id: Long, reason: String): RepositoryResult<*>

    /**
     * Overloaded with the next method, so a user can be muted from either a domain Profile or a
     * ShallowProfileRemoteEntity.
     */
    suspend fun muteUser(user: Profile): RepositoryResult<*>

    suspend fun muteUser(user: ShallowProfileRemoteEntity): RepositoryResult<*>

    suspend fun stopFollowingUserById(id: Long): RepositoryResult<*>

    suspend fun getMutedUsers(): RepositoryResult<*>

    // band

    suspend fun editFollowingSettingsForBandById(id: Long, includeTags: Boolean): RepositoryResult<*>

    suspend fun listFollowersForBandById(id: Long): RepositoryResult<*>

    suspend fun getBandEvents(id: Long): RepositoryResult<*>

    suspend fun getNonFollowingBands(): RepositoryResult<*>

    suspend fun getBandById(id: Long): RepositoryResult<*>

    suspend fun reportBandById(id: Long, reason: String): RepositoryResult<*>

    suspend fun getFollowingSettingsForBand(id: Long): RepositoryResult<*>

    /**
     * Following goes through one request entity, while stopping a follow is split into separate
     * user, band and artist methods.
     */
    suspend fun follow(followRequestEntity: FollowRequestEntity): RepositoryResult<*>

    suspend fun stopFollowingBandById(
        id: Long,
        unfollowMembers: Boolean
    ): RepositoryResult<*>

    suspend fun getSongPreview(id: Long): RepositoryResult<*>

    // full band list

    suspend fun checkForBandListUpdate(lastUpdate: String): RepositoryResult<*>

    /**
     * force has no default and must always be passed, while fromMain defaults to false and can be
     * left out.
     */
    suspend fun getAllBands(
        force: Boolean,
        fromMain: Boolean = false
    ): RepositoryResult<*>

    /**
     * Takes a list of ids despite the singular parameter name.
     */
    suspend fun setLocalFollow(id: List<Long>): RepositoryResult<*>

    fun setBandListLastUpdate(): RepositoryResult<*>

    suspend fun deleteBandInCache(id: Long): RepositoryResult<*>

    suspend fun deleteBandsInCache(ids: List<Long>): RepositoryResult<*>

    suspend fun fetchNewBands(): RepositoryResult<*>

    suspend fun searchBandByName(name: String): RepositoryResult<*>

    // artist

    suspend fun getArtistById(id: Long): RepositoryResult<*>

    suspend fun listFollowersForArtistById(id: Long): RepositoryResult<*>

    suspend fun reportArtistById(id: Long, reason: String): RepositoryResult<*>

    suspend fun resendValidationEmail(email: String): RepositoryResult<*>

    suspend fun stopFollowingArtistById(id: Long): RepositoryResult<*>

    suspend fun validateArtist(artistAuthCode: String): RepositoryResult<*>
}
