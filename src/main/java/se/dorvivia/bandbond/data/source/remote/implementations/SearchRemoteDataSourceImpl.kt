/*
 * Adapts the search remote data source contract to the injected SearchApiService, forwarding every
 * argument in the same order and returning each response unchanged. Typed searches for bands,
 * artists, users and posts page by a string offset plus an integer limit. Event search takes an
 * optional from/to range and a limit instead of an offset. Location lookups go either by free text
 * or by coordinates. No state or validation is added here, so empty queries or errors reach the
 * service or the caller as they are.
 */
package se.dorvivia.bandbond.data.source.remote.implementations

import javax.inject.Inject

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.GlobalSearchResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity
import se.dorvivia.bandbond.data.source.remote.services.SearchApiService

class SearchRemoteDataSourceImpl @Inject constructor(
    private val searchApiService: SearchApiService
) : SearchRemoteDataSource {
    /**
     * offset is a String, not a number, and is passed through without conversion; limit is not
     * checked for zero or negative values.
     */
    override suspend fun searchBandsByString(
        query: String,
        offset: String,
        limit: Int
    ): ListResponseEntity<ShallowBandProfile> {
        return searchApiService.searchBandsByString(query, offset, limit)
    }

    override suspend fun searchArtistsByString(
        query: String,
        offset: String,
        limit: Int
    ): ListResponseEntity<ArtistProfile> {
        return searchApiService.searchArtistsByString(query, offset, limit)
    }

    override suspend fun searchUsersByString(
        query: String,
        offset: String,
        limit: Int
    ): ListResponseEntity<UserProfile> {
        return searchApiService.searchUsersByString(query, offset, limit)
    }

    override suspend fun searchPostsByString(
        query: String,
        offset: String,
        limit: Int
    ): ListResponseEntity<PostRemoteEntity> {
        return searchApiService.searchPostsByString(query, offset, limit)
    }

    /**
     * from and to may be null and are forwarded as null; this search has no offset parameter.
     */
    override suspend fun searchEventsByString(
        query: String,
        from: String?,
        to: String?,
        limit: Int
    ): ListResponseEntity<ShallowEventModel> {
        return searchApiService.searchEventsByString(query, from, to, limit)
    }

    override suspend fun globalSearchByString(
        query: String,
        type: String
    ): GlobalSearchResponseEntity {
        return searchApiService.globalSearchByString(query, type)
    }

    override suspend fun searchForCitiesAndCountries(query: String): UserLocationSettingsEntity {
        return searchApiService.searchForCitiesAndCountries(query)
    }

    /**
     * Coordinates are passed without range checks.
     */
    override suspend fun searchForCitiesAndCountriesAtUserLocation(
        lat: Double,
        lng: Double
    ): UserLocationSettingsEntity {
        return searchApiService.searchForCitiesAndCountriesAtUserLocation(lat, lng)
    }
}
