/*
 * Pages posts from one profile's feed, with type choosing which FeedRepo endpoint serves the
 * profile id: band, user and artist each have their own loader. Each loader passes the Append key
 * as the "after" cursor together with the requested size. It then maps a Fail to an error result
 * and a Success to a page keyed forward by the server's next cursor. Only forward paging is
 * offered, because every page is built with a null previous key.
 */
package se.dorvivia.bandbond.data.source.remote.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import timber.log.Timber

class ProfileFeedPagingSource(
        private val type: String,
        private val id: Long,
        private val feedRepo: FeedRepo
) : PagingSource<String, PostRemoteEntity>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PostRemoteEntity> {
        return try {
            // type is matched as an exact lowercase string. Any other value throws an IOException,
            // which the catch below turns into a load error instead of a crash.
            when (type) {
                "band" -> loadBand(params)
                "user" -> loadUser(params)
                "artist" -> loadArtist(params)
                else -> throw IOException("Profile not supported")
            }
        } catch (exception: IOException) {
            // Exceptions other than IOException and HttpException are not caught and reach the
            // Paging library.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    suspend fun loadArtist(params: LoadParams<String>): LoadResult<String, PostRemoteEntity> {
        Timber.d("Params : ${params.key}")

        val after = (params as? LoadParams.Append<String>)?.key
        // Unlike the user and band loaders, the artist loader also forwards a Prepend key as the
        // "before" cursor.
        val before = (params as? LoadParams.Prepend<String>)?.key
        val pageSize = params.loadSize

        val result = feedRepo.getArtistsFeedByArtistId(
                id, after, before, pageSize
        )

        return when (result) {
            is RepositoryResult.Fail -> {
                // A Fail without a message still produces an error, carrying the text "Unknown
                // error".
                LoadResult.Error(
                        Throwable(
                                result.errorMessage ?: "Unknown error"
                        )
                )
            }
            is RepositoryResult.Success -> {
                // The successful value is cast to a list response. Its list becomes the page
                // contents, and pagination.next becomes the key for the following Append, or ends
                // paging when it is null.
                val it = result.value as ListResponseEntity<PostRemoteEntity>
                LoadResult.Page(it.list, prevKey = null, nextKey = it.pagination.next)
            }
        }
    }

    suspend fun loadUser(params: LoadParams<String>): LoadResult<String, PostRemoteEntity> {
        Timber.d("Params : ${params.key}")

        // A Refresh has no Append key, so the first request goes out with both cursors null and
        // fetches the newest page.
        val after = (params as? LoadParams.Append<String>)?.key
        // loadSize is passed on unchanged, so the first load may ask for more items than later
        // appends when the Paging config sets a larger initial load size.
        val pageSize = params.loadSize

        val result = feedRepo.getUsersFeedByUserId(
                id, after, null, pageSize
        )

        return when (result) {
            is RepositoryResult.Fail -> {
                LoadResult.Error(
                        Throwable(
                                result.errorMessage ?: "Unknown error"
                        )
                )
            }
            is RepositoryResult.Success -> {
                val it = result.value as ListResponseEntity<PostRemoteEntity>
                // prevKey is null, so a user feed never loads pages before the first one it shows.
                LoadResult.Page(it.list, prevKey = null, nextKey = it.pagination.next)
            }
        }
    }

    suspend fun loadBand(params: LoadParams<String>): LoadResult<String, PostRemoteEntity> {
        val pageSize = params.loadSize

        // Only an Append key is forwarded; "before" is always null for band feeds.
        val after = (params as? LoadParams.Append<String>)?.key
        val result = feedRepo.getBandFeedByBandId(
                id, after, null, pageSize
        )

        return when (result) {
            is RepositoryResult.Fail -> {
                LoadResult.Error(
                        Throwable(
                                result.errorMessage ?: "Unknown error"
                        )
                )
            }
            is RepositoryResult.Success -> {
                val it = result.value as ListResponseEntity<PostRemoteEntity>
                // As in the other loaders, a null next cursor from the server tells Paging that
                // the band feed has no further pages.
                LoadResult.Page(it.list, prevKey = null, nextKey = it.pagination.next)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<String, PostRemoteEntity>): String? {
        // Returning null means a refresh always reloads from the first page of the chosen feed
        // rather than from the current position.
        return null
    }
}
