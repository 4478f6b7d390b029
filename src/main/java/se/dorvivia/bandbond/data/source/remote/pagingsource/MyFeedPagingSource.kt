/*
 * Loads in one direction only: each call passes its key to FeedRepo.getMyFeed as the first cursor
 * and returns the posts as a page with no previous key.
 */
package se.dorvivia.bandbond.data.source.remote.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo

/**
 * Loads the feed's posts page by page
 */
class MyFeedPagingSource(
    private val feedRepo: FeedRepo
) : PagingSource<String, PostRemoteEntity>(){


    override suspend fun load(params: LoadParams<String>): LoadResult<String, PostRemoteEntity> {
        return try {
            val nextPage = params.key
            val loadSize = params.loadSize
            when(val result = feedRepo.getMyFeed(nextPage, null, loadSize)){
                is RepositoryResult.Fail -> LoadResult.Error(Throwable(result.errorMessage + " " + result.code))
                is RepositoryResult.Success -> {
                    val posts = result.value as ListResponseEntity<PostRemoteEntity>
                    LoadResult.Page(
                        posts.list, null, if(posts.list.isEmpty()) null else posts.pagination.next
                    )
                }
            }
        }catch (e: Exception){
            // Any thrown exception is reported as an Error instead of escaping load.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, PostRemoteEntity>): String? {
        return null
    }
}
