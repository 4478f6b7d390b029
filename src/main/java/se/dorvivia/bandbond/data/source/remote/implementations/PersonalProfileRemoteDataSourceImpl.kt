/*
 * Connects the signed-in user's own account to the remote API: sign-up, credentials, posting
 * rights, profile images, notification and location settings, and push token registration. Each
 * method makes exactly one call to the injected PersonalProfileApiService, usually after wrapping
 * its arguments in a request entity, and returns that call's result. Only two methods reshape
 * data: updateProfileImages builds a multipart file part, and updateUserLocationSettings reduces
 * cities to their ids. The class keeps no state besides the service and catches no exceptions.
 */
package se.dorvivia.bandbond.data.source.remote.implementations

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import se.dorvivia.bandbond.data.domain.models.City
import se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.ArtistAuthCodeRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ArtistUpgradeResponse
import se.dorvivia.bandbond.data.source.remote.entities.AuthCodeRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.CreateUserEntity
import se.dorvivia.bandbond.data.source.remote.entities.FcmTokenRegistrationRequest
import se.dorvivia.bandbond.data.source.remote.entities.RemotePersonalProfileEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdateEmailRequestRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdatePasswordRequestEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdatePersonalProfileEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdateUserLocationSettingsRequest
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity
import se.dorvivia.bandbond.data.source.remote.entities.UserNotificationSettingsEntity
import se.dorvivia.bandbond.data.source.remote.services.PersonalProfileApiService

/**
 * Built by injection; every method delegates to the one service field.
 */
class PersonalProfileRemoteDataSourceImpl @Inject constructor(
    private val personalProfileApiService: PersonalProfileApiService,
) : PersonalProfileRemoteDataSource {

    /**
     * The payload matches createProfile's; only the endpoint called is different.
     */
    override suspend fun upgradeAnonProfile(
        email: String,
        password: String,
        name: String?,
        artistAuthCode: String?
    ) {
        personalProfileApiService.upgradeAnonProfile(
            CreateUserEntity(
                email,
                password,
                name,
                artistAuthCode
            )
        )
    }

    override suspend fun createProfile(
        email: String,
        password: String,
        name: String?,
        artistAuthCode: String?
    ) {
        personalProfileApiService.createProfile(
            CreateUserEntity(
                email,
                password,
                name,
                artistAuthCode
            )
        )
    }

    override suspend fun getPersonalProfile(): RemotePersonalProfileEntity =
        personalProfileApiService.getPersonalProfile()

    /**
     * The raw code is wrapped in ArtistAuthCodeRemoteEntity, and the server's upgrade response is
     * returned.
     */
    override suspend fun upgradeUserToArtistByToken(artistAuthCode: String): ArtistUpgradeResponse =
        personalProfileApiService.upgradeUserToArtistByToken(ArtistAuthCodeRemoteEntity(artistAuthCode))

    /**
     * Gives the user posting rights on another profile using an auth code, and returns the user's
     * updated profile.
     */
    override suspend fun addPostingRightsToOtherProfile(authCode: String): RemotePersonalProfileEntity =
        personalProfileApiService.addPostingRightsToOtherProfile(AuthCodeRemoteEntity(authCode))

    override suspend fun revokePostingRights(profileId: Long, type: String): RemotePersonalProfileEntity =
        personalProfileApiService.revokePostingRights(profileId, type)

    /**
     * Either field may be null and is sent as given inside UpdatePersonalProfileEntity.
     */
    override suspend fun updateProfile(name: String?, description: String?): RemotePersonalProfileEntity =
        personalProfileApiService.updateProfile(UpdatePersonalProfileEntity(name, description))

    override suspend fun updateProfileImages(
        type: String,
        imageFile: File
    ): RemotePersonalProfileEntity {
        // The file is streamed as the request body; toMediaTypeOrNull returns null rather than
        // throwing when the string cannot be parsed.
        val body = imageFile.asRequestBody("*image/*".toMediaTypeOrNull())


        // The form field name is the image type, so the type decides which part name the server
        // receives, while the file keeps its local name.
        val imgBody = MultipartBody.Part.createFormData(type, imageFile.name, body)
        return personalProfileApiService.updateProfileImages(imgBody)
    }

    override suspend fun deleteImage(type: String): RemotePersonalProfileEntity =
        personalProfileApiService.deleteImage(type)

    /**
     * Returns nothing, unlike updatePassword, which returns the updated profile.
     */
    override suspend fun updateEmail(email: String, currentPassword: String) {
        personalProfileApiService.updateEmail(UpdateEmailRequestRemoteEntity(email, currentPassword))

    }

    override suspend fun updatePassword(
        currentPassword: String,
        newPassword: String
    ): RemotePersonalProfileEntity =
        personalProfileApiService.updatePassword(
            UpdatePasswordRequestEntity(
                currentPassword,
                newPassword
            )
        )

    /**
     * The password may be null and is forwarded unchanged.
     */
    override suspend fun deleteProfile(password: String?) {
        personalProfileApiService.deleteProfile(password)
    }

    override suspend fun getUserNotificationSettings(): List<UserNotificationSettingsEntity> =
        personalProfileApiService.getUserNotificationSettings()

    /**
     * The whole settings list is sent in one call, and the list the server returns is passed back.
     */
    override suspend fun updateUserNotificationSetting(userNotificationSettingsEntities: List<UserNotificationSettingsEntity>): List<UserNotificationSettingsEntity> =
        personalProfileApiService.updateUserNotificationSettings(userNotificationSettingsEntities)

    override suspend fun getUserLocationSettings(): UserLocationSettingsEntity =
        personalProfileApiService.getUserLocationSettings()

    override suspend fun updateUserLocationSettings(
        cities: List<City>,
        countries: List<String>
    ): UserLocationSettingsEntity {
        // Only city ids are sent, in the same order as the input, so cities with ids 3 and 7
        // become [3, 7]; country strings pass through as given, and empty lists are sent empty.
        val ids = mutableListOf<Long>()
        cities.forEach {
            ids.add(it.id)
        }
        return personalProfileApiService.updateUserLocationSettings(
            UpdateUserLocationSettingsRequest(
                ids,
                countries
            )
        )

    }

    /**
     * The registration id and type are wrapped together in one request entity.
     */
    override suspend fun registerFCMToken(registrationId: String, type: String) {
        personalProfileApiService.registerFCMToken(FcmTokenRegistrationRequest(registrationId, type))
    }


}
