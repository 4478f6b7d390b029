/*
 * Declares the contract for the signed-in account: reading and editing the personal profile,
 * credentials, posting rights, locations, images and notification settings, creating, upgrading
 * and deleting accounts, choosing the acting profile, and a set of locally stored flags. Suspend
 * methods reach the backend and return RepositoryResult<*>, while the plain functions only touch
 * local state and answer at once. storedPersonalProfile and actingProfile are read-only LiveData,
 * so their values change only through the methods here. In PersonalProfileRepoImpl the acting
 * profile is set only by setActingProfile, changeActingProfileById and the clearing calls.
 */
package se.dorvivia.bandbond.data.source.repositories.personalprofile

import androidx.lifecycle.LiveData
import java.io.File
import se.dorvivia.bandbond.data.domain.models.City
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.UserNotificationSettingsEntity

interface PersonalProfileRepo {

    /**
     * In PersonalProfileRepoImpl this looks only at the first stored profile: true when it exists
     * and its type is not "anonymous".
     */
    fun hasRegisteredProfile(): Boolean

    /**
     * PersonalProfileRepoImpl returns the first stored profile's type, or "none" when nothing is
     * stored.
     */
    fun getRegisteredProfileType(): String

    //============================================================================================//
    // Updating personal profile info
    //============================================================================================//

    suspend fun updateProfile(
        name: String?,
        description: String?,
    ): RepositoryResult<*>

    suspend fun addPostingRightsToOtherProfile(
        authCode: String,
    ): RepositoryResult<*>

    suspend fun revokePostingRights(
        profileId: Long,
        type: String
    ): RepositoryResult<*>

    suspend fun updateEmail(
        email: String,
        currentPassword: String,
    ): RepositoryResult<*>

    suspend fun updatePassword(
        currentPassword: String,
        newPassword: String,
    ): RepositoryResult<*>

    //============================================================================================//
    // Updating Locations
    //============================================================================================//

    suspend fun updateUserLocationSettings(
        cities: List<City>,
        countries: List<String>,
    ): RepositoryResult<*>

    //============================================================================================//
    // Get Personal Profile
    //============================================================================================//

    suspend fun getPersonalProfile(
        forced: Boolean
    ): RepositoryResult<*>

    /**
     * Null until a profile fetch, edit or cache fallback succeeds, and reset to null by
     * deleteProfile and clearProfiles.
     */
    val storedPersonalProfile: LiveData<PersonalProfileModel?>

    suspend fun registerFCMToken(
        registrationId: String,
        type: String
    ): RepositoryResult<*>

    //============================================================================================//
    // Delete Profile
    //============================================================================================//

    suspend fun deleteProfile(password: String?): RepositoryResult<*>

    //============================================================================================//
    // Create profile
    //============================================================================================//

    suspend fun createProfile(
        email: String,
        password: String,
        name: String,
        artistAuthCode: String?
    ): RepositoryResult<*>

    suspend fun upgradeAnonProfile(
        email: String,
        password: String,
        name: String,
        artistAuthCode: String?
    ): RepositoryResult<*>

    /**
     * In PersonalProfileRepoImpl a success also replaces the saved tokens and the stored personal
     * profile.
     */
    suspend fun upgradeUserToArtistByToken(artistAuthCode: String): RepositoryResult<*>

    //============================================================================================//
    // ActiveProfile management
    //============================================================================================//

    val actingProfile: LiveData<Profile?>

    /**
     * Not suspend; in PersonalProfileRepoImpl it fails when the id is not among the stored
     * profiles.
     */
    fun changeActingProfileById(id: Long): RepositoryResult<*>

    fun setActingProfile(profile: Profile): RepositoryResult<*>

    /**
     * Clears only the in-memory LiveData values; saved preferences and the local cache stay
     * untouched.
     */
    fun clearProfiles()

    //============================================================================================//
    // Storing notification preferences
    //============================================================================================//

    fun storeEventReminderNotificationValue(value: Boolean)

    fun getEventReminderNotificationValue(): Boolean

    suspend fun getUserNotificationSettings(): RepositoryResult<*>

    suspend fun updateUserNotificationSetting(
        userNotificationSettingsEntities: List<UserNotificationSettingsEntity>
    ): RepositoryResult<*>

    suspend fun getUserLocationSettings(): RepositoryResult<*>

    fun setAutoPlayCellSettings(autoPlayCell: Boolean)

    /**
     * Wrapped in RepositoryResult although PersonalProfileRepoImpl always returns Success,
     * defaulting to false when never set.
     */
    fun getAutoPlayCellSettings(): RepositoryResult<Boolean>

    fun setNeverAutoPlaySettings(neverAutoPlay: Boolean)

    fun getNeverAutoPlaySettings(): RepositoryResult<Boolean>

    fun setPerformedOnBoarding(done: Boolean): RepositoryResult<Boolean>

    fun hasPerformedOnBoarding(): RepositoryResult<Boolean>

    /**
     * PersonalProfileRepoImpl gives Success with an empty string when no date was ever saved.
     */
    fun getAppLastUsed(): RepositoryResult<String>

    /**
     * Takes no argument: PersonalProfileRepoImpl stamps the current UTC time.
     */
    fun setAppLastUsed(): RepositoryResult<String>

    fun setFestivalOnboardingFlag()

    fun getFestivalOnboardingFlag(): Boolean

    fun clearFestivalOnboardingFlag()

    /**
     * Returns whether the removal of the session keys was written to disk.
     */
    suspend fun clearSharedPrefs(): Boolean

    /**
     * Deletes only the cached copy; the LiveData values keep whatever they hold.
     */
    suspend fun clearAllStoredProfiles()

    suspend fun updateProfileImages(type: String, imageFile: File): RepositoryResult<*>

    suspend fun deleteImage(type: String): RepositoryResult<*>
}
