/*
 * Declares the personal profile and settings endpoints as suspending Retrofit calls. Profile reads
 * and most profile edits decode a RemotePersonalProfileEntity from the reply. createProfile,
 * upgradeAnonProfile, updateEmail, deleteProfile and registerFCMToken return nothing, and
 * upgradeUserToArtistByToken returns an ArtistUpgradeResponse instead. Location and notification
 * settings each have a GET and a PUT under settings/.
 */
package se.dorvivia.bandbond.data.source.remote.services

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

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

interface PersonalProfileApiService {

    /**
     * Carries No-Authentication: true, while upgradeAnonProfile posts the same CreateUserEntity
     * type to profile/auth without that header.
     */
    @POST("profile")
    @Headers("No-Authentication: true")
    suspend fun createProfile(
        @Body createUserEntity: CreateUserEntity,
    )

    @POST("profile/auth")
    suspend fun upgradeAnonProfile(
        @Body createUserEntity: CreateUserEntity,
    )

    @GET("profile")
    suspend fun getPersonalProfile(): RemotePersonalProfileEntity

    @GET("settings/locations")
    suspend fun getUserLocationSettings(): UserLocationSettingsEntity

    @GET("settings/notifications")
    suspend fun getUserNotificationSettings(): List<UserNotificationSettingsEntity>

    /**
     * The request goes out as UpdateUserLocationSettingsRequest, and the reply is decoded as
     * UserLocationSettingsEntity, the type getUserLocationSettings returns.
     */
    @PUT("settings/locations")
    suspend fun updateUserLocationSettings(
        @Body userLocationSettingsModel: UpdateUserLocationSettingsRequest
    ): UserLocationSettingsEntity

    /**
     * Sends the whole list of notification settings and decodes a list of the same type. A
     * read-modify-write with getUserNotificationSettings therefore uses one entity type
     * throughout.
     */
    @PUT("settings/notifications")
    suspend fun updateUserNotificationSettings(
        @Body notificationSettingsEntities: List<UserNotificationSettingsEntity>
    ): List<UserNotificationSettingsEntity>


    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "profile", hasBody = true)
    suspend fun deleteProfile(
        @Field("password") password: String?
    )

    @Multipart
    @POST("profile/images")
    suspend fun updateProfileImages(
        @Part filePart: MultipartBody.Part
    ): RemotePersonalProfileEntity

    /**
     * type is a required query argument, and the updated profile is decoded from the reply.
     */
    @DELETE("profile/images")
    suspend fun deleteImage(
        @Query("type") type: String,
    ): RemotePersonalProfileEntity

    @PUT("profile")
    suspend fun updateProfile(
        @Body updatePersonalProfileEntity: UpdatePersonalProfileEntity
    ): RemotePersonalProfileEntity

    @PUT("profile/auth/email")
    suspend fun updateEmail(
        @Body updateEmailRequestRemoteEntity: UpdateEmailRequestRemoteEntity
    )

    @PUT("profile/auth/password")
    suspend fun updatePassword(
        @Body updatePasswordRequestEntity: UpdatePasswordRequestEntity
    ): RemotePersonalProfileEntity

    @POST("profile/upgrade")
    suspend fun upgradeUserToArtistByToken(
        @Body artistAuthCode: ArtistAuthCodeRemoteEntity
    ): ArtistUpgradeResponse

    @POST("profile/profile-rights")
    suspend fun addPostingRightsToOtherProfile(
        @Body authCode: AuthCodeRemoteEntity
    ): RemotePersonalProfileEntity

    /**
     * Both the profile id and the type go in the query string, and the updated profile is
     * returned.
     */
    @DELETE("profile/profile-rights")
    suspend fun revokePostingRights(
        @Query("id") profileId: Long,
        @Query("type") type: String
    ): RemotePersonalProfileEntity

    /**
     * Returns nothing, so a failed registration shows only as a thrown exception.
     */
    @POST("settings/fcm")
    suspend fun registerFCMToken(
        @Body fcmTokenRegistrationRequest: FcmTokenRegistrationRequest
    )
}
