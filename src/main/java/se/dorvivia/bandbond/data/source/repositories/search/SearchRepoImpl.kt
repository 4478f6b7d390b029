/*
 * Sends search queries to a remote search data source and keeps a locally stored list of recently
 * searched events. Every remote search follows one path: the remote call is wrapped in a lambda
 * run by safeApiCall with the injected dispatcher, and its outcome goes to handleApiResponse,
 * which yields the RepositoryResult returned to callers. The recent-event list lives in
 * SharedPreferences under one key as a set of Gson JSON strings. The writer and reader must keep
 * the same key and model class to stay compatible.
 */
package se.dorvivia.bandbond.data.source.repositories.search

import android.content.SharedPreferences

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.handleApiResponse
import se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.GlobalSearchResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity
import se.dorvivia.bandbond.data.source.safeApiCall

class SearchRepoImpl @Inject constructor(
    private val remoteDataSource: SearchRemoteDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val sharedPreferences: SharedPreferences
) : SearchRepo {

    /**
     * Query, offset and limit pass through unchanged, so paging is left to the remote source. The
     * other paged searches below repeat this wrap-and-handle pattern.
     */
    override suspend fun searchBandsByString(
        query: String,
        offset: String,
        limit: Int
    ): RepositoryResult<ListResponseEntity<ShallowBandProfile>> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.searchBandsByString(
                    query = query,
                    offset = offset,
                    limit = limit
                )
            }
        )
    }

    override suspend fun searchArtistsByString(
        query: String,
        offset: String,
        limit: Int
    ): RepositoryResult<ListResponseEntity<ArtistProfile>> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.searchArtistsByString(
                    query = query,
                    offset = offset,
                    limit = limit
                )
            }
        )
    }

    override suspend fun searchUsersByString(
        query: String,
        offset: String,
        limit: Int
    ): RepositoryResult<ListResponseEntity<UserProfile>> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.searchUsersByString(
                    query = query,
                    offset = offset,
                    limit = limit
                )
            }
        )
    }

    override suspend fun searchPostsByString(
        query: String,
        offset: String,
        limit: Int
    ): RepositoryResult<ListResponseEntity<PostRemoteEntity>> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.searchPostsByString(
                    query = query,
                    offset = offset,
                    limit = limit
                )
            }
        )
    }

    /**
     * Unlike the other list searches, this one takes an optional from/to pair instead of an
     * offset. Null values are forwarded as null rather than replaced with defaults.
     */
    override suspend fun searchEventsByString(
        query: String,
        from: String?,
        to: String?,
        limit: Int
    ): RepositoryResult<ListResponseEntity<ShallowEventModel>> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.searchEventsByString(
                    query = query,
                    from = from,
                    to = to,
                    limit = limit
                )
            }
        )
    }

    /**
     * The type string is forwarded as is, so the remote source, not this method, decides which
     * kinds of results come back.
     */
    override suspend fun globalSearchByString(
        query: String,
        type: String
    ): RepositoryResult<GlobalSearchResponseEntity> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.globalSearchByString(
                    query = query,
                    type = type
                )
            }
        )
    }

    override suspend fun searchForCitiesAndCountries(query: String): RepositoryResult<UserLocationSettingsEntity> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.searchForCitiesAndCountries(query = query)
            }
        )
    }

    /**
     * Coordinates are forwarded unchanged, and the result has the same entity type as the
     * text-based city and country search.
     */
    override suspend fun searchForCitiesAndCountriesAtUserLocation(
        lat: Double,
        lng: Double
    ): RepositoryResult<UserLocationSettingsEntity> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.searchForCitiesAndCountriesAtUserLocation(
                    lat = lat,
                    lng = lng
                )
            }
        )
    }

    /**
     * Replaces the whole stored set rather than appending, so callers must pass the full list they
     * want kept. Both branches use apply(), which updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    override fun addEventsToRecentSearch(events: List<ShallowEventModel>) {
        // Check if list is empty.
        if (events.isEmpty()) {
            // An empty list removes the key entirely, so a later read falls back to the empty
            // default.
            sharedPreferences
                .edit()
                .remove("recent-search-list-events")
                .apply()

            // Return early due to list is empty.
            return
        }

        // Add events to recent search db.
        sharedPreferences
            .edit()
            .putStringSet(
                "recent-search-list-events",
                events
                    .map {
                        // Events that serialize to identical JSON collapse into one set entry. For
                        // example, three events of which two are equal are stored as two strings.
                        // A string set carries no order, so the list order is not kept.
                        Gson().toJson(it)
                    }
                    .toSet()
            ).apply()
    }

    /**
     * Reads back the set written by addEventsToRecentSearch. A missing key yields the empty
     * default set and so an empty list.
     */
    override fun getRecentEventSearched(): List<ShallowEventModel> {
        // Check for events.
        val events = sharedPreferences
            .getStringSet("recent-search-list-events", emptySet())
            ?.map {
                // Each stored string is parsed back as a ShallowEventModel, matching the type
                // serialized on write.
                Gson()
                    .fromJson(
                        it,
                        ShallowEventModel::class.java
                    )
            }

        // Turns a null from getStringSet into an empty list, so callers always get a non-null
        // list.
        return events.orEmpty()
    }
}
