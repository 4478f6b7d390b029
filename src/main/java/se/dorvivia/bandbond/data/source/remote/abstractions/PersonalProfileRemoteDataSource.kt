/*
 * Suspending contract for the caller's own profile and settings, as no call takes the caller's own
 * id. Most profile updates return the refreshed RemotePersonalProfileEntity, the notification and
 * location calls return their settings entities, and account calls such as createProfile,
 * deleteProfile and updateEmail return Unit.
 */
package se.dorvivia.bandbond.data.source.remote.abstractions

import java.io.File
import se.dorvivia.bandbond.data.domain.models.City
import se.dorvivia.bandbond.data.source.remote.entities.ArtistUpgradeResponse
import se.dorvivia.bandbond.data.source.remote.entities.RemotePersonalProfileEntity
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity
import se.dorvivia.bandbond.data.source.remote.entities.UserNotificationSettingsEntity

interface PersonalProfileRemoteDataSource {
    suspend fun getPersonalProfile(): RemotePersonalProfileEntity

    /**
     * Takes the same parameters as createProfile.
     */
    suspend fun upgradeAnonProfile(
        email: String,
        password: String,
        name: String?,
        artistAuthCode: String?
    )

    suspend fun createProfile(
        email: String,
        password: String,
        name: String?,
        artistAuthCode: String?
    )

    suspend fun registerFCMToken(registrationId: String, type: String)

    suspend fun updateProfile(
        name: String?,
        description: String?
    ): RemotePersonalProfileEntity

    suspend fun updatePassword(
        currentPassword: String,
        newPassword: String
    ): RemotePersonalProfileEntity

    /**
     * password is nullable here, while updateEmail and updatePassword require the current
     * password.
     */
    suspend fun deleteProfile(password: String?)

    suspend fun updateEmail(email: String, currentPassword: String)


    /**
     * Both image calls take a String type, the update also takes a java.io.File, and each returns
     * the updated profile entity.
     */
    suspend fun deleteImage(type: String): RemotePersonalProfileEntity

    suspend fun getUserLocationSettings(): UserLocationSettingsEntity

    suspend fun updateProfileImages(
        type: String,
        imageFile: File
    ): RemotePersonalProfileEntity

    suspend fun getUserNotificationSettings(): List<UserNotificationSettingsEntity>

    /**
     * Sends the whole list of settings and gets a list back, matching getUserNotificationSettings.
     */
    suspend fun updateUserNotificationSetting(
        userNotificationSettingsEntities: List<UserNotificationSettingsEntity>
    ): List<UserNotificationSettingsEntity>

    /**
     * Cities are City models while countries are plain Strings.
     */
    suspend fun updateUserLocationSettings(
        cities: List<City>,
        countries: List<String>
    ): UserLocationSettingsEntity

    suspend fun addPostingRightsToOtherProfile(authCode: String): RemotePersonalProfileEntity

    /**
     * Revoking needs a profile id and a type string, while addPostingRightsToOtherProfile needs
     * only an auth code.
     */
    suspend fun revokePostingRights(
        profileId: Long,
        type: String
    ): RemotePersonalProfileEntity
    /**
     * Returns ArtistUpgradeResponse rather than the profile entity returned by most other calls
     * here.
     */
    suspend fun upgradeUserToArtistByToken(artistAuthCode: String): ArtistUpgradeResponse

}
