/*
 * Implements PersonalProfileRepo by combining a remote data source, a local profile cache and
 * SharedPreferences. Remote and cache calls run through safeApiCall and safeCacheCall on the
 * injected dispatcher. In memory it keeps two MutableLiveData, the stored personal profile and the
 * acting profile. Calls that return a personal profile go through
 * handleStoredPersonalProfileResponse, and on success handlePersonalProfileEntity maps the entity,
 * publishes it, replaces the cache row and then picks the acting profile through setActingProfile,
 * whose choice is saved under "Profile-ID" and "Profile-Type". Because LiveData values are
 * assigned directly with value, these methods must be called from the main thread, since setValue
 * throws elsewhere. Only getPersonalProfile falls back to the cache when the remote call fails.
 */
package se.dorvivia.bandbond.data.source.repositories.personalprofile

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import se.dorvivia.bandbond.data.domain.models.City
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.personalprofiles.ProfileDataModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.AnonProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.handleApiResponse
import se.dorvivia.bandbond.data.source.handleCacheResponse
import se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.ArtistUpgradeResponse
import se.dorvivia.bandbond.data.source.remote.entities.RemotePersonalProfileEntity
import se.dorvivia.bandbond.data.source.remote.entities.RemoteProfile
import se.dorvivia.bandbond.data.source.remote.entities.UserNotificationSettingsEntity
import se.dorvivia.bandbond.data.source.safeApiCall
import se.dorvivia.bandbond.data.source.safeCacheCall
import se.dorvivia.bandbond.utils.DateHelper
import timber.log.Timber

/**
 * Read with a default of false, so cellular autoplay is off until set.
 */
const val KEY_CELLULAR_AUTO_PLAY = "cell-auto-play"

const val KEY_NEVER_AUTO_PLAY = "auto-play"

/**
 * The dispatcher defaults to Dispatchers.IO and decides where every safeApiCall and safeCacheCall
 * block runs; results come back on the caller's context.
 */
class PersonalProfileRepoImpl @Inject constructor(
        private val remoteDataSource: PersonalProfileRemoteDataSource,
        private val localDataSource: ProfileCacheDataSource,
        private val sharedPreferences: SharedPreferences,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PersonalProfileRepo {
    /**
     * Null until setActingProfile or changeActingProfileById runs; deleteProfile and clearProfiles
     * put it back to null.
     */
    private val _actingProfile = MutableLiveData<Profile?>(null)
    /**
     * In-memory copy that getPersonalProfile returns without a network call unless forced.
     */
    private val _storedPersonalProfile = MutableLiveData<PersonalProfileModel?>(null)

    override val actingProfile: LiveData<Profile?>
        get() = _actingProfile
    override val storedPersonalProfile: LiveData<PersonalProfileModel?>
        get() = _storedPersonalProfile

    /**
     * The result is passed through untouched: no tokens, stored profile or acting profile are
     * updated here or in createProfile.
     */
    override suspend fun upgradeAnonProfile(email: String, password: String, name: String, artistAuthCode: String?): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.upgradeAnonProfile(email, password, name, artistAuthCode) }
        return handleApiResponse(response)
    }

    override suspend fun createProfile(email: String, password: String, name: String, artistAuthCode: String?): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.createProfile(email, password, name, artistAuthCode) }
        return handleApiResponse(response)
    }

    /**
     * Example: forced=false with a stored model returns it at once; forced=true, or nothing
     * stored, always calls the backend, and on a failed call the cached profile is used instead.
     */
    override suspend fun getPersonalProfile(forced: Boolean): RepositoryResult<*> {
        if (!forced && _storedPersonalProfile.value != null) {
            return RepositoryResult.Success(_storedPersonalProfile.value)
        }

        val response = safeApiCall(dispatcher) { remoteDataSource.getPersonalProfile() }
        val result = handleApiResponse(response)
        // fallBackToCache is set only here, so only a profile fetch can be answered from the
        // cache.
        return handleStoredPersonalProfileResponse(result, fallBackToCache = true)
    }

    /**
     * On success, the new tokens and the embedded personal profile replace the saved ones before
     * the stored model is returned.
     */
    override suspend fun upgradeUserToArtistByToken(artistAuthCode: String): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.upgradeUserToArtistByToken(artistAuthCode) }
        val result = handleApiResponse(response)

        if (result is RepositoryResult.Success) {
            val edit = sharedPreferences.edit()
            // Requires the Success value to be an ArtistUpgradeResponse or null; any other type
            // makes this cast throw.
            val artistUpgrade = result.value as ArtistUpgradeResponse?
            val token = artistUpgrade?.tokens?.token ?: ""
            // A response without tokens writes empty strings under both token keys, replacing what
            // was saved.
            val refreshToken = artistUpgrade?.tokens?.refreshToken ?: ""
            edit.putString("jwt-token", token)
                    .putString("refresh-token", refreshToken)
                    .apply()

            val remoteProfile = artistUpgrade?.personalProfile
            // If the response carries no personal profile, this returns early and the previously
            // stored model is returned below.
            handlePersonalProfileEntity(remoteProfile)

            return RepositoryResult.Success(_storedPersonalProfile.value)
        }

        return result
    }

    /**
     * These edits go through handleStoredPersonalProfileResponse without cache fallback: a Fail is
     * returned unchanged, while a success replaces the stored model, the cache row and possibly
     * the acting profile.
     */
    override suspend fun addPostingRightsToOtherProfile(authCode: String): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.addPostingRightsToOtherProfile(authCode) }
        val result = handleApiResponse(response)
        return handleStoredPersonalProfileResponse(result)
    }

    override suspend fun revokePostingRights(profileId: Long, type: String): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.revokePostingRights(profileId, type) }
        val result = handleApiResponse(response)
        return handleStoredPersonalProfileResponse(result)
    }

    override suspend fun updateProfile(name: String?, description: String?): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.updateProfile(name, description) }
        val result = handleApiResponse(response)
        return handleStoredPersonalProfileResponse(result)
    }

    override suspend fun updateProfileImages(type: String, imageFile: File): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.updateProfileImages(type, imageFile) }
        val result = handleApiResponse(response)
        return handleStoredPersonalProfileResponse(result)
    }

    override suspend fun deleteImage(type: String): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.deleteImage(type) }
        val result = handleApiResponse(response)

        if (result is RepositoryResult.Success) {
            // Mutates the matching image inside the current acting profile object. LiveData
            // observers are not notified by this alone, and the acting profile may be replaced
            // right after by the response handling below.
            _actingProfile.value?.images?.firstOrNull { it.type == type }?.url = null
        }

        return handleStoredPersonalProfileResponse(result)
    }

    /**
     * Unlike updatePassword, the response is not treated as a personal profile, so the stored
     * model is left as it was.
     */
    override suspend fun updateEmail(email: String, currentPassword: String): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.updateEmail(email, currentPassword) }
        return handleApiResponse(response)
    }

    override suspend fun updatePassword(currentPassword: String, newPassword: String): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.updatePassword(currentPassword, newPassword) }
        val result = handleApiResponse(response)
        return handleStoredPersonalProfileResponse(result)
    }

    /**
     * On a successful server deletion, the session preferences and both LiveData values are
     * cleared, but the cached profile row is not. If the prefs commit fails, the caller gets Fail
     * although the backend already deleted the account.
     */
    override suspend fun deleteProfile(password: String?): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.deleteProfile(password) }
        val result = handleApiResponse(response)

        if (result is RepositoryResult.Success) {
            val prefsCleared = clearSharedPrefs()
            _actingProfile.value = null
            _storedPersonalProfile.value = null

            return if (prefsCleared) RepositoryResult.Success("All data deleted")
            else RepositoryResult.Fail(null, "Could not delete data")
        }

        return result
    }

    /**
     * Removes the tokens, the acting-profile keys, the FCM token key and the festival flag.
     * Autoplay, onboarding, last-used, event-reminder and "stored-type" values are kept. commit
     * writes synchronously on the calling thread, since this function does not switch dispatcher.
     */
    override suspend fun clearSharedPrefs(): Boolean {
        return sharedPreferences
                .edit()
                .remove("refresh-token")
                .remove("jwt-token")
                .remove("Profile-ID")
                .remove("Profile-Type")
                .remove("fcm-token")
                .remove("festival-onboarding")
                .commit()
    }

    /**
     * The notification and location settings calls go straight to the backend; nothing is cached
     * locally or in LiveData.
     */
    override suspend fun getUserNotificationSettings(): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.getUserNotificationSettings() }
        return handleApiResponse(response)
    }

    override suspend fun updateUserNotificationSetting(userNotificationSettingsEntities: List<UserNotificationSettingsEntity>): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.updateUserNotificationSetting(userNotificationSettingsEntities) }
        return handleApiResponse(response)
    }

    override suspend fun getUserLocationSettings(): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.getUserLocationSettings() }
        return handleApiResponse(response)
    }

    override suspend fun updateUserLocationSettings(cities: List<City>, countries: List<String>): RepositoryResult<*> {
        val response = safeApiCall(dispatcher) { remoteDataSource.updateUserLocationSettings(cities, countries) }
        return handleApiResponse(response)
    }

    /**
     * The profile argument wins only when no "Profile-ID" is saved. Otherwise the saved id is
     * looked up in the stored model, the first profile is the fallback, and the argument is used
     * only if that lookup yields null. Example: saved id 42 and stored profiles [7, 42] gives 42
     * whatever is passed; saved id 99 gives 7. With a saved id but no stored model, nothing
     * changes and the current acting profile is returned.
     */
    override fun setActingProfile(profile: Profile): RepositoryResult<*> {
        val profileID = sharedPreferences.getLong("Profile-ID", -1)

        if (profileID == -1L) {
            val success = sharedPreferences
                    .edit()
                    .putLong("Profile-ID", profile.id)
                    .putString("Profile-Type", profile.type)
                    .commit()

            return if (success) {
                // setValue updates observers now and postValue queues the same profile again, so
                // observers can be notified twice.
                _actingProfile.value = profile
                _actingProfile.postValue(profile)
                RepositoryResult.Success(profile)
            } else {
                RepositoryResult.Fail(null, "Could not change acting profile")
            }
        }

        if (_storedPersonalProfile.value != null) {
            // profiles[0] needs a non-empty list; this class resets the stored model to null when
            // its list is empty, before calling here.
            val listedProf = _storedPersonalProfile.value?.let {
                it.profiles.firstOrNull {
                    pd -> pd.profile?.id == profileID
                }?.profile ?: it.profiles[0].profile
            }

            // The result is written back even when it equals the saved id, so a missing id becomes
            // the first profile's id and is saved.
            val success = sharedPreferences
                    .edit()
                    .putLong("Profile-ID", listedProf?.id ?: -1)
                    .putString("Profile-Type", listedProf?.type)
                    .commit()

            return if (success) {
                _actingProfile.value = listedProf
                // TODO: Weird no profile found case still
                if (_actingProfile.value == null) {
                    _actingProfile.value = profile
                    _actingProfile.postValue(profile)
                } else {
                    _actingProfile.postValue(listedProf)
                }

                RepositoryResult.Success(_actingProfile.value)
            } else {
                RepositoryResult.Fail(null, "Could not update profile")
            }
        }

        return RepositoryResult.Success(_actingProfile.value)
    }

    /**
     * Only ids present in the stored model are accepted; with no stored model or no match it
     * returns Fail without touching preferences. apply writes asynchronously, unlike the commit in
     * setActingProfile, so a disk failure is not reported.
     */
    override fun changeActingProfileById(id: Long): RepositoryResult<*> {
        val matchProfile = _storedPersonalProfile.value?.let {
                ps -> ps.profiles.firstOrNull {
                    p -> p.profile?.id == id
                }?.profile }

        matchProfile?.let {
            sharedPreferences
                    .edit()
                    .putLong("Profile-ID", matchProfile.id)
                    .putString("Profile-Type", matchProfile.type)
                    .apply()

            _actingProfile.value = matchProfile
            _actingProfile.postValue(matchProfile)

            return RepositoryResult.Success(_actingProfile.value)
        }

        return RepositoryResult.Fail(null, "Could not change acting profile")
    }

    override fun getAutoPlayCellSettings(): RepositoryResult<Boolean> {
        val result = sharedPreferences.getBoolean(KEY_CELLULAR_AUTO_PLAY, false)
        return RepositoryResult.Success(result)
    }

    override fun setAutoPlayCellSettings(autoPlayCell: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_CELLULAR_AUTO_PLAY, autoPlayCell).apply()
    }

    /**
     * Stored under "auto-play" and read with a default of false.
     */
    override fun getNeverAutoPlaySettings(): RepositoryResult<Boolean> {
        val result = sharedPreferences.getBoolean(KEY_NEVER_AUTO_PLAY, false)
        return RepositoryResult.Success(result)
    }

    override fun setNeverAutoPlaySettings(neverAutoPlay: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NEVER_AUTO_PLAY, neverAutoPlay).apply()
    }

    /**
     * commit is synchronous, and a failed write yields a Fail with no code or message.
     */
    override fun setPerformedOnBoarding(done: Boolean): RepositoryResult<Boolean> {
        val success = sharedPreferences.edit().putBoolean("perf-onboarding", done).commit()
        return if(success) RepositoryResult.Success(true)
        else RepositoryResult.Fail()
    }

    /**
     * getBoolean throws ClassCastException when a non-boolean is saved under the key; that case
     * maps to Fail with code -3.
     */
    override fun hasPerformedOnBoarding(): RepositoryResult<Boolean> {
        return try {
            val result = sharedPreferences.getBoolean("perf-onboarding", false)
            RepositoryResult.Success(result)
        } catch (e: ClassCastException) {
            Timber.e(e)
            RepositoryResult.Fail(-3, "Unknown on boarding")
        }
    }

    /**
     * Formats the current UTC time with DateHelper.getDateString; a null string or a failed commit
     * yields a bare Fail.
     */
    override fun setAppLastUsed(): RepositoryResult<String> {
        val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        val dateString = DateHelper.getDateString(date)

        return dateString?.let {
            val success = sharedPreferences.edit().putString("last-used", it).commit()
            if (success) {
                RepositoryResult.Success(it)
            } else {
                RepositoryResult.Fail()
            }
        } ?: RepositoryResult.Fail()
    }

    override fun getAppLastUsed(): RepositoryResult<String> {
        return try {
            // With the empty-string default, a date that was never saved comes back as
            // Success(""), so callers must treat an empty string as no date.
            val dateString = sharedPreferences.getString("last-used", "")
            if(dateString != null) RepositoryResult.Success(dateString)
            else RepositoryResult.Fail(-2, "Loading last date: Error Unknown")
        } catch(e: ClassCastException) {
            RepositoryResult.Fail(-2, "Loading last Date: Class Cast Exception")
        }
    }

    /**
     * Only the first profile in the stored model is checked; an account whose first profile is
     * anonymous counts as unregistered.
     */
    override fun hasRegisteredProfile(): Boolean {
        val p = storedPersonalProfile.value?.profiles?.firstOrNull()?.profile
        return p != null && p.type != "anonymous"
    }

    override fun getRegisteredProfileType(): String {
        return storedPersonalProfile.value?.profiles?.firstOrNull()?.profile?.type ?: "none"
    }

    /**
     * Returns the response as is; the token is not written to the "fcm-token" preference here.
     */
    override suspend fun registerFCMToken(registrationId: String, type: String): RepositoryResult<out Any> {
        val response = safeApiCall(dispatcher) { remoteDataSource.registerFCMToken(registrationId, type) }
        return handleApiResponse(response)
    }

    /**
     * Clears both values immediately and posts null again. Preferences and the local cache are
     * left alone, so a later setActingProfile can still find the saved id.
     */
    override fun clearProfiles() {
        _storedPersonalProfile.value = null
        _storedPersonalProfile.postValue(null)
        _actingProfile.value = null
        _actingProfile.postValue(null)
    }

    /**
     * Not wrapped in safeCacheCall, so any exception from the cache propagates to the caller.
     */
    override suspend fun clearAllStoredProfiles() {
        localDataSource.deletePersonalProfile()
    }

    /**
     * Defaults to true, so reminders are on until turned off.
     */
    override fun getEventReminderNotificationValue(): Boolean =
            sharedPreferences.getBoolean("event-reminders", true)

    override fun storeEventReminderNotificationValue(value: Boolean) {
        sharedPreferences.edit().putBoolean("event-reminders", value).apply()
    }

    override fun clearFestivalOnboardingFlag() {
        // commit result is ignored, so a failed write goes unreported.
        sharedPreferences.edit().remove("festival-onboarding").commit()
    }
    
    override fun setFestivalOnboardingFlag() {
        sharedPreferences.edit().putBoolean("festival-onboarding", true).commit()
    }

    override fun getFestivalOnboardingFlag(): Boolean =
            sharedPreferences.getBoolean("festival-onboarding", false)

    /**
     * Example: Success with an entity publishes the mapped model and returns it; Success with a
     * null value becomes a bare Fail. A Fail is returned unchanged unless fallBackToCache is set,
     * in which case the cached model is loaded.
     */
    private suspend fun handleStoredPersonalProfileResponse(response: RepositoryResult<RemotePersonalProfileEntity>, fallBackToCache: Boolean = false): RepositoryResult<*> {
        return when (response) {
            is RepositoryResult.Success -> {
                val remoteProfile = response.value
                if (remoteProfile != null) {
                    handlePersonalProfileEntity(remoteProfile)
                    RepositoryResult.Success(_storedPersonalProfile.value)
                } else {
                    RepositoryResult.Fail()
                }
            }

            is RepositoryResult.Fail -> {
                // A failed write reaches its caller as the Fail it got.
                if (!fallBackToCache) return response
                // Check if data exists locally
                val cacheResult = safeCacheCall(dispatcher) { localDataSource.getProfileData() }

                // A failed profile fetch falls back to the cached personal profile. If the cache
                // has data, the caller gets Success and the remote error is dropped.
                when (val result = handleCacheResponse(cacheResult)) {
                    is RepositoryResult.Success -> {
                        // The cached model replaces the in-memory one, and setActingProfile then
                        // prefers the saved "Profile-ID" over the first profile passed to it.
                        _storedPersonalProfile.value = result.value
                        val profilesList = _storedPersonalProfile.value?.profiles
                        if (profilesList != null && profilesList.isNotEmpty()) {
                            val newActingProfile = profilesList[0]
                            sharedPreferences.edit()
                                .putString("stored-type", newActingProfile.profile.type)
                                .apply()

                            setActingProfile(newActingProfile.profile)
                        } else {
                            _storedPersonalProfile.value = null
                        }

                        // With an empty cached list this returns Success(null), not Fail.
                        RepositoryResult.Success(_storedPersonalProfile.value)
                    }

                    is RepositoryResult.Fail -> result
                }
            }

        }
    }

    /**
     * The in-memory model is set before the cache write, so observers see the new data even if the
     * cache write fails; the cache result is evaluated but discarded and never reaches the caller.
     */
    private suspend fun handlePersonalProfileEntity(remoteProfile: RemotePersonalProfileEntity?) {
        val mappedProf: PersonalProfileModel? = remoteProfile?.let {
            mapRemotePersonalProfileToProfileModel(remoteProfile)
        }

        if(mappedProf == null) {
            return
        }

        _storedPersonalProfile.value = mappedProf

        // Delete and insert run in one cache call; if the insert throws after the delete, the
        // cache is left without a profile.
        val dbOperationResult = safeCacheCall(dispatcher) {
            localDataSource.deletePersonalProfile()
            localDataSource.insertPersonalProfile(mappedProf)
        }

        handleCacheResponse(dbOperationResult)

        // If every profile was dropped during mapping, the stored model becomes null again and the
        // acting profile is left unchanged.
        val profilesList = _storedPersonalProfile.value?.profiles
        if (profilesList != null && profilesList.isNotEmpty()) {
            val newActingProfile = profilesList[0]
            // "stored-type" always records the first profile's type, even when setActingProfile
            // then keeps a different saved profile.
            sharedPreferences.edit().putString("stored-type", newActingProfile.profile.type).apply()
            setActingProfile(newActingProfile.profile)
        } else {
            _storedPersonalProfile.value = null
        }
    }

    private fun mapRemotePersonalProfileToProfileModel(remoteProfile: RemotePersonalProfileEntity): PersonalProfileModel {
        val profiles = arrayListOf<ProfileDataModel>()

        // Profiles of unknown type are skipped, and a null list gives an empty model. Example:
        // types "user" and "venue" keep only the user entry.
        remoteProfile.profiles?.forEach { rp ->
            val profileModel = convertRemoteProfileToProfileModel(rp)
            profileModel?.let {
                profiles.add(profileModel)
            }
        }

        return PersonalProfileModel(profiles, remoteProfile.auth, remoteProfile.premium)
    }

    /**
     * Copies the shared remote profile fields into the concrete model for each type. For an
     * artist, a null memberOf becomes an empty list; for a band, a null name becomes an empty
     * string; an anonymous profile keeps only id and type.
     */
    private fun convertRemoteProfileToProfileModel(remoteProfile: RemoteProfile): ProfileDataModel? {
        return when(remoteProfile.profile.type) {
            "user" -> {
                ProfileDataModel(
                        remoteProfile.rights,
                        UserProfile(
                                remoteProfile.profile.id,
                                remoteProfile.profile.type,
                                remoteProfile.profile.name,
                                remoteProfile.profile.images,
                                remoteProfile.profile.description,
                                remoteProfile.profile.isFollowing,
                                remoteProfile.profile.numFollowers,
                                remoteProfile.profile.extended,
                                remoteProfile.profile.official,
                                remoteProfile.profile.links,
                                remoteProfile.profile.header,
                                remoteProfile.profile.relation
                        )
                )
            }

            "artist" -> {
                ProfileDataModel(
                        remoteProfile.rights,
                        ArtistProfile(
                                remoteProfile.profile.id,
                                remoteProfile.profile.type,
                                remoteProfile.profile.name,
                                remoteProfile.profile.images,
                                remoteProfile.profile.description,
                                remoteProfile.profile.memberOf ?: emptyList(),
                                remoteProfile.profile.official,
                                remoteProfile.profile.isFollowing,
                                remoteProfile.profile.numFollowers,
                                remoteProfile.profile.links,
                                remoteProfile.profile.relation
                        )
                )
            }

            "band" -> {
                ProfileDataModel(
                        remoteProfile.rights,
                        BandProfile(
                                remoteProfile.profile.id,
                                remoteProfile.profile.type,
                                remoteProfile.profile.name ?: "",
                                remoteProfile.profile.official,
                                remoteProfile.profile.published,
                                remoteProfile.profile.images,
                                remoteProfile.profile.members,
                                remoteProfile.profile.description,
                                remoteProfile.profile.isFollowing,
                                remoteProfile.profile.songPreview,
                                remoteProfile.profile.links,
                                remoteProfile.profile.numFollowers,
                                remoteProfile.profile.relation
                        )
                )
            }

            "anonymous" -> {
                ProfileDataModel(
                        remoteProfile.rights,
                        AnonProfile(
                                remoteProfile.profile.id,
                                remoteProfile.profile.type
                        )
                )
            }

            else -> null
        }
    }
}
