/*
 * Supplies the explore feed to Paging as pages whose items are groups of posts. Each load chooses
 * cursors from the load type and asks FeedRepo for that slice. The result, or a network or HTTP
 * exception, then becomes a Page or an Error.
 */
package se.dorvivia.bandbond.data.source.remote.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import timber.log.Timber
import java.io.IOException

class ExplorePagingSource (
    private val feedRepo: FeedRepo
) : PagingSource<String, List<PostRemoteEntity>>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, List<PostRemoteEntity>> {
        Timber.d("page : ${params.key}")
        Timber.d("size: ${params.loadSize}")

        return try {
            // Append sends its key as max and Prepend sends it as min; on Refresh both stay null.
            val max = if (params is LoadParams.Append) params.key else null
            val min = if (params is LoadParams.Prepend) params.key else null
            val loadSize = params.loadSize

            when(val result = feedRepo.getExploreFeed(max, min, loadSize)){
                is RepositoryResult.Fail -> LoadResult.Error(Throwable(result.errorMessage ?: "Unknown error"))
                is RepositoryResult.Success -> {
                    val listResponse = result.value as ListResponseEntity<PostRemoteEntity>
                    Timber.d("Paging data: ${listResponse.pagination}")
                    // Posts are grouped in nines, so 20 posts give items of 9, 9 and 2, and the
                    // server's previous and next cursors become the page keys.
                    LoadResult.Page(listResponse.list.chunked(9), listResponse.pagination.previous, listResponse.pagination.next)
                }
            }
        } catch(exception: IOException){
            Timber.e(exception)
            LoadResult.Error(exception)
        } catch(exception: HttpException){
            Timber.e(exception)
            LoadResult.Error(exception)
        }
    }

    /**
     * Returning null makes each refresh load with no cursor.
     */
    override fun getRefreshKey(state: PagingState<String, List<PostRemoteEntity>>): String? {
        return null
    }
}
