/*
 * Declares the search contract. Two plain methods store and read recently searched events. The
 * suspend methods run typed queries and return a RepositoryResult whose payload type is left open,
 * so callers must check it at runtime. Artist, user, post and band searches page by a string
 * offset plus a limit, while event searches take optional from/to bounds instead.
 */
package se.dorvivia.bandbond.data.source.repositories.search

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.RepositoryResult

interface SearchRepo {

    fun addEventsToRecentSearch(events : List<ShallowEventModel>)

    fun getRecentEventSearched() : List<ShallowEventModel>

    suspend fun searchArtistsByString(
            query: String,
            offset: String,
            limit: Int
    ): RepositoryResult<*>

    suspend fun searchUsersByString(
            query: String,
            offset: String,
            limit: Int
    ): RepositoryResult<*>

    suspend fun searchPostsByString(
            query: String,
            offset: String,
            limit: Int
    ): RepositoryResult<*>

    suspend fun searchEventsByString(
            query: String,
            from: String?,
            to: String?,
            limit: Int
    ): RepositoryResult<*>

    suspend fun searchForCitiesAndCountries(query: String): RepositoryResult<*>

    suspend fun searchForCitiesAndCountriesAtUserLocation(lat: Double, lng: Double): RepositoryResult<*>

    suspend fun searchBandsByString(
            query: String,
            offset: String,
            limit: Int
    ): RepositoryResult<*>

    /**
     * The type is a free-form string rather than a fixed set of values, so any value the caller
     * passes goes straight through this signature.
     */
    suspend fun globalSearchByString(query: String, type: String): RepositoryResult<*>
}
