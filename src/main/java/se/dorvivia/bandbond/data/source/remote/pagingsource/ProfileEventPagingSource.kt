/*
 * Supplies a Paging list of events for one profile id, fetched page by page from ProfileRepo. load
 * calls getEventsForProfile, which turns an Append key into the "after" cursor, asks the
 * repository for the requested page size, and maps the repository result either to a page keyed
 * forward by the server's pagination cursor or to an error.
 */
package se.dorvivia.bandbond.data.source.remote.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException
import se.dorvivia.bandbond.data.domain.models.EventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo

class ProfileEventPagingSource(
        private val profileRepo: ProfileRepo,
        private val id: Long
) : PagingSource<String, EventModel>() {

    /**
     * Only IOException and HttpException become LoadResult.Error here; any other exception from
     * the repository call propagates to the Paging library.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, EventModel> {
        return try {
            getEventsForProfile(params)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    suspend fun getEventsForProfile(params: LoadParams<String>):
            LoadResult<String, EventModel> {

        // On the first load (Refresh) neither cast matches, so both cursors are null and the first
        // page is requested; an Append carries the nextKey of the previous page.
        val after = (params as? LoadParams.Append<String>)?.key
        val before = (params as? LoadParams.Prepend<String>)?.key
        val pageSize = params.loadSize

        val result = profileRepo.getBandEvents(id, after, before, pageSize)

        return when (result) {
            is RepositoryResult.Fail -> {
                // A Fail without a message still yields an error, carrying the text "Unknown
                // error".
                LoadResult.Error(
                        Throwable(
                                result.errorMessage ?: "Unknown error"
                        )
                )
            }
            is RepositoryResult.Success -> {
                val it = result.value as ListResponseEntity<EventModel>
                // prevKey is null, so no earlier page is ever requested; a null pagination.next
                // ends appending.
                LoadResult.Page(it.list, prevKey = null, nextKey = it.pagination.next)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<String, EventModel>): String? {
        // Returning null makes every refresh start again from the first page rather than from the
        // current scroll position.
        return null
    }
}
