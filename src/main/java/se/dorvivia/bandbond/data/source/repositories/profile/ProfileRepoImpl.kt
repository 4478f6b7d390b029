/*
 * Profile, band, follow, report and mute operations for the app, each returning a
 * RepositoryResult. Every method runs its remote or cache call inside safeApiCall or safeCacheCall
 * on the injected dispatcher and converts the outcome with handleApiResponse or
 * handleCacheResponse into a Success or Fail. The band list is cache-first: getAllBands and
 * checkForBandListUpdate fill or refresh the local cache, which searchBandByName and fetchNewBands
 * then read. Follow and unfollow calls change the server first and only touch the cache after the
 * server succeeds. SharedPreferences holds the shared state: the session fetch flag, the init
 * flag, the last-update stamp and the active profile id.
 */
package se.dorvivia.bandbond.data.source.repositories.profile

import android.content.SharedPreferences

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import se.dorvivia.bandbond.data.domain.models.UpdatedBandsResponseEntity
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.handleApiResponse
import se.dorvivia.bandbond.data.source.handleCacheResponse
import se.dorvivia.bandbond.data.source.safeApiCall
import se.dorvivia.bandbond.data.source.safeCacheCall
import se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.utils.DateHelper

import timber.log.Timber

/**
 * Results carry untyped values, so the list and response casts below are unchecked and only hold
 * if the data sources return the expected types.
 */
@Suppress("USELESS_CAST", "UNCHECKED_CAST")
class ProfileRepoImpl @Inject constructor(
        internal val remoteDataSource : ProfileRemoteDataSource,
        internal val localDataSource: BandCacheDataSource,
        private val sharedPreferences: SharedPreferences,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ProfileRepo {

    /**
     * Remote-only reads like this one return whatever Success or Fail handleApiResponse builds,
     * with no caching.
     */
    override suspend fun getArtistById(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getArtistById(id) })

    override suspend fun getNonFollowingBands(): RepositoryResult<*> =
            handleCacheResponse(safeCacheCall(dispatcher) { localDataSource.getNonFollowingBands() })

    override suspend fun deleteBandInCache(id: Long): RepositoryResult<*> =
            handleCacheResponse(safeCacheCall(dispatcher) { localDataSource.deleteBand(id) })

    override suspend fun deleteBandsInCache(ids: List<Long>): RepositoryResult<*> =
            handleCacheResponse(safeCacheCall(dispatcher) { localDataSource.deleteBands(ids) })

    override suspend fun getAllBands(force : Boolean, fromMain : Boolean): RepositoryResult<*> {
        // Example: force=false, fromMain=true gives false, so callers from main always try the
        // cache first; force=false, fromMain=false and the flag not yet set gives true, so the
        // first such call in a session goes to the server.
        val shouldFetch = force || (!fromMain && !sharedPreferences.getBoolean("session-band-fetch", false))
        Timber.d("Should fetch bands: $shouldFetch")
        /* Return the cached bands if there are any */
        if(!shouldFetch){
            // A failed cache read or an empty list falls through to the remote fetch below, so an
            // empty cache never returns an empty Success.
            handleCacheResponse(safeCacheCall(dispatcher) { localDataSource.getAllBands() })?.let {
                if(it is RepositoryResult.Success) {
                    val list = (it.value as List<*>?)
                    if(!list.isNullOrEmpty()) {
                        return it
                    }
                }
            }
        }
        // A remote Fail is returned unchanged and nothing in the cache or preferences is touched.
        return handleApiResponse(safeApiCall(dispatcher) { getAllBandsFromRemote() }).let{
            when(it){
                is RepositoryResult.Fail -> return it
                is RepositoryResult.Success -> {
                    Timber.d("fetched success for bands")
                    val list = (it.value as Collection<*>?)
                    // An empty remote list counts as a failure with code -1 instead of being
                    // cached.
                    if(list.isNullOrEmpty()){
                        RepositoryResult.Fail(-1, "Error fetching bands from api: list empty")
                    } else {
                        /* Cache all the fetched bands */
                        handleCacheResponse(safeCacheCall(dispatcher) {
                            // The unchecked cast assumes the remote result is a list of
                            // ShallowBandProfile; a failed insert returns that cache Fail and
                            // leaves the session flag unset, so the next non-forced call fetches
                            // again.
                            localDataSource.insertBands(list as List<ShallowBandProfile>)
                        }).let { cached ->
                            when(cached) {
                                is RepositoryResult.Fail -> return cached
                                is RepositoryResult.Success -> {
                                    // The flags and the last-update stamp are written only after
                                    // the insert succeeded; the stamp's own result is ignored.
                                    sharedPreferences.edit().putBoolean("session-band-fetch", true).apply()
                                    setBandListLastUpdate()
                                    sharedPreferences.edit().putBoolean("init-band", true).apply()
                                    // The caller gets the bands as read back from the cache, not
                                    // the remote entities.
                                    return handleCacheResponse(safeCacheCall(dispatcher) { localDataSource.getAllBands() })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun getBandById(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getBandById(id) })

    override suspend fun searchBandByName(name : String): RepositoryResult<*> =
            handleCacheResponse(safeCacheCall(dispatcher) { localDataSource.searchForBandByName(name) })

    override suspend fun getBandEvents(id : Long): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getBandEvents(id) })

    override suspend fun getSongPreview(id : Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getSongPreview(id) })

    override suspend fun getUserProfileById(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getUserProfileById(id) })

    override suspend fun follow(followRequestEntity : FollowRequestEntity): RepositoryResult<*> {
        /* Try to follow */
        return handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.follow(followRequestEntity) }).let{ api ->
            /* Cache followed bands... */
            val bands = followRequestEntity.bands
            // The cache is updated only when the server accepted the follow and the request named
            // at least one band; otherwise the API result is returned as is.
            if(api is RepositoryResult.Success && bands != null && bands.isNotEmpty()){
                setLocalFollow(bands.map{ band -> band.id }).let{ local ->
                    if(local is RepositoryResult.Fail){
                        // A cache failure replaces the API success, even though the server already
                        // accepted the follow.
                        local
                    } else if(local is RepositoryResult.Success){
                        api
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            } else {
                api
            }
        }
    }

    /**
     * The wrapped Success value is the cache result itself; follow() only checks the result type,
     * not this value.
     */
    override suspend fun setLocalFollow(id : List<Long>): RepositoryResult<*> =
        handleCacheResponse(safeCacheCall(dispatcher) { localDataSource.followBands(id) }).run{
            when(this){
                is RepositoryResult.Fail -> this
                is RepositoryResult.Success -> RepositoryResult.Success(this)
            }
        }

    override suspend fun listAllFollowingProfiles(): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.listAllFollowingProfiles() })

    override suspend fun getFollowingSettingsForBand(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getFollowingSettingsForBand(id) })

    override suspend fun listFollowersForArtistById(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.listFollowersForArtistById(id) })

    override suspend fun listFollowersForUserById(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.listFollowersForUserById(id) })

    override suspend fun listFollowersForBandById(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.listFollowersForBandById(id) })

    override suspend fun stopFollowingBandById(id: Long, unfollowMembers : Boolean): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.stopFollowingBandById(id, unfollowMembers) }).run {
            // The cache unfollow runs only after the server succeeded, and its result becomes the
            // method's result; a remote Fail is returned unchanged.
            if(this is RepositoryResult.Success){
                handleCacheResponse(safeCacheCall(dispatcher) { unFollowBandInCache(id) })
            } else {
                this
            }
        }

    override suspend fun stopFollowingArtistById(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.stopFollowingArtistById(id) })

    override suspend fun stopFollowingUserById(id: Long): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.stopFollowingUserById(id) })

    override suspend fun editFollowingSettingsForBandById(id: Long, includeTags : Boolean): RepositoryResult<*> =
            handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.editFollowingSettingsForBandById(id, includeTags) })

    override suspend fun checkForBandListUpdate(lastUpdate: String) : RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
                remoteDataSource.checkForBandUpdates(lastUpdate)
        }).run {
            when(this){
                is RepositoryResult.Success -> {
                    // A null response body yields Fail(-1, "Update bands failed: NULL") without
                    // touching the cache.
                    val data = this.value as UpdatedBandsResponseEntity?
                    if(data != null) {
                        // Both cache steps run even if the first fails, and their errors are
                        // joined; if both fail the message is "Could not update list and could not
                        // clear list".
                        var msg = ""
                        /* First perform the update on the local cache */
                        handleCacheResponse(safeCacheCall(dispatcher) { cacheUpdateResp(data) }).run {
                            if (this is RepositoryResult.Fail) {
                                msg += "Could not update list"
                            }
                        }
                        handleCacheResponse(safeCacheCall(dispatcher) { cacheClearBandsResp(data) }).run {
                            if (this is RepositoryResult.Fail) {
                                msg += " and could not clear list"
                            }
                        }
                        // The stamp is refreshed only when both cache steps succeed, so a later
                        // check repeats the same window; the stamp's own result is ignored.
                        if (msg.isNotBlank()) {
                            RepositoryResult.Fail(-1, msg)
                        } else {
                            /* Update the band last update */
                            setBandListLastUpdate()
                            RepositoryResult.Success("Band list updated")
                        }
                    } else {
                        RepositoryResult.Fail(-1, "Update bands failed: NULL")
                    }
                }
                is RepositoryResult.Fail -> this
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Served from the local cache only, with no network call.
     */
    override suspend fun fetchNewBands(): RepositoryResult<*> =
        handleCacheResponse(safeCacheCall(dispatcher) { localDataSource.fetchNewBands() })

    override suspend fun validateArtist(artistAuthCode: String): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.validateArtist(artistAuthCode) })

    override suspend fun resendValidationEmail(email: String): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.resendValidationEmail(email) })

    /**
     * The current time in UTC is formatted by DateHelper and stored under "band-last-updated";
     * commit() writes synchronously on the calling thread, and a null date string or a failed
     * commit both give Fail(-1, ...).
     */
    override fun setBandListLastUpdate(): RepositoryResult<*> = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.run {
        DateHelper.getDateString(this)?.let {
            if(sharedPreferences.edit().putString("band-last-updated", it).commit()) {
                RepositoryResult.Success(it)
            } else {
                RepositoryResult.Fail(-1, "Could not store band last update")
            }
        } ?: RepositoryResult.Fail(-1, "Could not store band last update")
    }

    /**
     * Returns -1 when no profile id has been stored.
     */
    override fun getActiveUserId(): Long = sharedPreferences.getLong("Profile-ID", -1L)

    override suspend fun reportBandById(id: Long, reason: String): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.reportBandById(id, reason) })

    override suspend fun reportArtistById(id: Long, reason: String): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.reportArtistById(id, reason) })

    override suspend fun reportUserById(id: Long, reason: String): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.reportUserById(id, reason) })

    override suspend fun getAllOthersProfiles(): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getAllOthersProfile() })

    override suspend fun muteUser(user: ShallowProfileRemoteEntity): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.muteProfile(user) })

    /**
     * Same remote call as the overload above, but taking a full Profile instead of a shallow
     * remote entity.
     */
    override suspend fun muteUser(user: Profile): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.muteProfile(user) })

    override suspend fun getMutedUsers(): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getMutedUsers() })

    /**
     * Remote-only, like the other event and report lookups; results are not cached.
     */
    override suspend fun getUserEvents(userId: Long): RepositoryResult<*> =
        handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getUserEvents(userId) })
}
