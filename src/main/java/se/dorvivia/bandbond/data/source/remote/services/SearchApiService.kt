/*
 * Declares the search endpoints as a Retrofit interface, one GET per result kind plus a global
 * search. The search text is always sent as the "query" parameter. The paged searches also send
 * offset and limit, and results come back in a ListResponseEntity. Two location lookups find
 * places either by text or by coordinates, and both decode into a UserLocationSettingsEntity.
 */
package se.dorvivia.bandbond.data.source.remote.services

import retrofit2.http.GET
import retrofit2.http.Query
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.remote.entities.GlobalSearchResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity

interface SearchApiService {

    /**
     * type is passed through as a free string, so valid values are set by the server, not by this
     * interface.
     */
    @GET("search/all")
    suspend fun globalSearchByString(
        @Query("query") query: String,
        @Query("type") type: String
    ): GlobalSearchResponseEntity

    /**
     * A null from or to is dropped from the query string, which leaves that side of the date range
     * open. Unlike the other paged searches, this one has a limit but no offset.
     */
    @GET("search/events")
    suspend fun searchEventsByString(
        @Query("query") query: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int
    ): ListResponseEntity<ShallowEventModel>

    /**
     * offset is typed as a String while limit is an Int. Both end up as plain query text, so
     * callers must format offset themselves.
     */
    @GET("search/artists")
    suspend fun searchArtistsByString(
        @Query("query") query: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int
    ): ListResponseEntity<ArtistProfile>

    @GET("search/users")
    suspend fun searchUsersByString(
        @Query("query") query: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int
    ): ListResponseEntity<UserProfile>

    @GET("search/bands")
    suspend fun searchBandsByString(
        @Query("query") query: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int
    ): ListResponseEntity<ShallowBandProfile>

    @GET("search/posts")
    suspend fun searchPostsByString(
        @Query("query") query: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int
    ): ListResponseEntity<PostRemoteEntity>

    @GET("search/locations")
    suspend fun searchForCitiesAndCountries(
        @Query("query") query: String
    ): UserLocationSettingsEntity

    /**
     * Looks up places by coordinates rather than by text. The result has the same type as
     * searchForCitiesAndCountries, so both can feed the same handling.
     */
    @GET("search/geopos")
    suspend fun searchForCitiesAndCountriesAtUserLocation(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): UserLocationSettingsEntity
}
