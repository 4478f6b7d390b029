/*
 * Suspending contract for text and location search. Artist, user, band and post searches page by a
 * required String offset, event search pages by nullable from and to strings instead, and every
 * paged search requires an Int limit.
 */
package se.dorvivia.bandbond.data.source.remote.abstractions

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.remote.entities.GlobalSearchResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity

interface SearchRemoteDataSource {
    suspend fun searchArtistsByString(
        query: String,
        offset: String,
        limit: Int
    ): ListResponseEntity<ArtistProfile>

    suspend fun searchUsersByString(
        query: String,
        offset: String,
        limit: Int
    ): ListResponseEntity<UserProfile>

    suspend fun searchBandsByString(
        query: String,
        offset: String,
        limit: Int
    ): ListResponseEntity<ShallowBandProfile>

    suspend fun searchEventsByString(
        query: String,
        from: String?,
        to: String?,
        limit: Int
    ): ListResponseEntity<ShallowEventModel>

    /**
     * Both location searches return a UserLocationSettingsEntity, the same type
     * PersonalProfileRemoteDataSource uses for location settings.
     */
    suspend fun searchForCitiesAndCountries(query: String): UserLocationSettingsEntity

    /**
     * Takes coordinates as latitude and longitude Doubles instead of a query string.
     */
    suspend fun searchForCitiesAndCountriesAtUserLocation(lat: Double, lng: Double): UserLocationSettingsEntity

    suspend fun searchPostsByString(
        query: String,
        offset: String,
        limit: Int
    ): ListResponseEntity<PostRemoteEntity>

    /**
     * Takes a query and a type string and returns one GlobalSearchResponseEntity rather than a
     * page.
     */
    suspend fun globalSearchByString(query: String, type: String): GlobalSearchResponseEntity
}
