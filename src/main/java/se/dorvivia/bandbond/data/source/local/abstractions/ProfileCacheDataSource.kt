/*
 * Declares suspend operations to store, read and clear the cached personal profile; a null read
 * means no profile is cached.
 */
package se.dorvivia.bandbond.data.source.local.abstractions

import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel

interface ProfileCacheDataSource {

    suspend fun insertPersonalProfile(personalProfileModel: PersonalProfileModel)

    suspend fun getProfileData(): PersonalProfileModel?

    suspend fun deletePersonalProfile()
}
