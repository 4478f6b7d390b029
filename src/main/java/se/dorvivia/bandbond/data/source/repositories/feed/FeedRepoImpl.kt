/*
 * Keeps in-memory, paged copies of five post feeds (own, community, exclusive, explore and one
 * user's) and also serves one-off post, comment and like requests, each sent to the remote data
 * source inside safeApiCall on the dispatcher and unwrapped by handleApiResponse. Each paged feed
 * pairs a PaginationKeyStore cursor with a MutableLiveData list. A getNext call reads the cursor,
 * fetches one page, stores the new cursor and appends the page to the list; a refresh resets the
 * cursor and empties the list first. After a successful like, unlike, comment or post fetch, the
 * matching post is patched in the cached lists so observers see new counts without refetching. The
 * string "end" in a cursor marks a feed as exhausted, and later getNext calls return the cached
 * list without a request.
 */
package se.dorvivia.bandbond.data.source.repositories.feed

import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import se.dorvivia.bandbond.data.domain.models.CommentRequest
import se.dorvivia.bandbond.data.domain.models.ExploreAdapterData
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.PaginationKeyStore
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.handleApiResponse
import se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdatePostEntity
import se.dorvivia.bandbond.data.source.safeApiCall
import timber.log.Timber

/**
 * Every network call in this class runs inside safeApiCall with this dispatcher, which defaults to
 * IO and can be supplied through the constructor.
 */
@ExperimentalPagingApi
class FeedRepoImpl @Inject constructor(
    internal val remoteDataSource: FeedRemoteDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FeedRepo {

    /**
     * Cursor state per feed: a nextKey of null means start from the first page, and "end" means
     * there are no further pages to request.
     */
    private val myPaginationKeyStore = PaginationKeyStore(null, null)
    private val communityPaginationKeyStore = PaginationKeyStore(null, null)
    private val exclusiveKeyStore = PaginationKeyStore(null, null)
    private val exploreKeyStore = PaginationKeyStore(null, null)

    /**
     * Lists start as null so a first page can be told apart from later ones: a null value gets a
     * fresh list, while a non-null one, even an empty one left by a refresh, is appended to in
     * place.
     */
    override val myFeedListStore = MutableLiveData<MutableList<PostRemoteEntity>>(null)
    override val communityFeedListStore = MutableLiveData<MutableList<PostRemoteEntity>>(null)
    override val exclusiveFeedListStore = MutableLiveData<MutableList<PostRemoteEntity>>(null)
    override val exploreFeedListStore = MutableLiveData<MutableList<ExploreAdapterData>>(null)

    /**
     * Besides the cursor, this store records which userId the cached user feed belongs to.
     */
    override val userFeedPaginationKeyStore = PaginationKeyStore(null, null)
    override var userFeedListStore = MutableLiveData<MutableList<PostRemoteEntity>>(null)

    /**
     * Not reset by refreshExploreFeed, so the square side carries over across pages and refreshes.
     */
    var right = true //alternating which row starts with the square i.e. which side the square should be placed

    /**
     * Fetches the next 20 posts of the own feed using the stored cursor and returns the LiveData
     * itself rather than the page.
     */
    override suspend fun getNextMyFeedPage(): RepositoryResult<*> {
        val endKey = "end"

        // Once the cursor is "end", no request is made and the cached list is returned as a
        // success.
        if (myPaginationKeyStore.nextKey == endKey) {
            return RepositoryResult.Success(myFeedListStore)
        }

        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.getMyFeed(
                    myPaginationKeyStore.nextKey,
                    null,
                    20
                )
            })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                // A successful response with no body is reported as Fail with code 0.
                if (result.value == null) {
                    return RepositoryResult.Fail(0, "Empty feed")
                } else {
                    val data = result.value

                    // Paging continues only when the page is non-empty and its next cursor is
                    // present and differs from the one just used; anything else stores "end". For
                    // example, requesting with key "a" and getting next "a" back ends the feed
                    // instead of requesting "a" again on every call.
                    val pageKey =
                        if (data.list.isNotEmpty() && data.pagination.next != myPaginationKeyStore.nextKey && data.pagination.next != null) data.pagination.next else endKey
                    myPaginationKeyStore.storeNextKey(pageKey)
                    myPaginationKeyStore.storePrevKey(data.pagination.previous)

                    if (myFeedListStore.value == null) {
                        // postValue delivers asynchronously, so value stays null until the main
                        // thread applies it.
                        myFeedListStore.postValue(data.list.toMutableList())
                    } else if (data.list.isNotEmpty()) {
                        (myFeedListStore.value ?: ArrayList()).let {
                            // Appends into the same list object and assigns value directly, which
                            // LiveData only permits on the main thread.
                            it.addAll(data.list)
                            myFeedListStore.value = it
                        }
                    }
                }
                return RepositoryResult.Success(myFeedListStore)
            }
        }
    }

    /**
     * Clearing in place leaves value as an empty non-null list, so the following fetch takes the
     * append branch rather than posting a new list.
     */
    override suspend fun refreshMyFeed(): RepositoryResult<*> {
        myPaginationKeyStore.nextKey = null
        myPaginationKeyStore.prevKey = null
        myFeedListStore.value?.clear()
        return getNextMyFeedPage()
    }

    /**
     * Explore pages hold 180 posts grouped into rows of nine for the grid adapter; unlike the
     * other feeds, only nextKey is stored.
     */
    override suspend fun getExploreFeed(): RepositoryResult<*> {
        val endKey = "end"

        if (exploreKeyStore.nextKey == endKey) {
            return RepositoryResult.Success(exploreFeedListStore)
        }

        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.getExploreFeed(
                    exploreKeyStore.nextKey,
                    null,
                    180
                )
            })

        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                if (result.value == null) {
                    return RepositoryResult.Fail(0, "Empty feed")
                } else {
                    val data = result.value
                    // Same continuation rule as getNextMyFeedPage: an empty page, a missing next
                    // cursor or a repeated cursor stores "end".
                    val pageKey =
                        if (data.list.isNotEmpty() && data.pagination.next != exploreKeyStore.nextKey && data.pagination.next != null) data.pagination.next else endKey
                    exploreKeyStore.nextKey = pageKey

                    val adapterList = ArrayList<ExploreAdapterData>()
                    // chunked never yields an empty chunk, so chunk[0] always exists and its id
                    // serves as the row id. A full page of 180 gives 20 rows; a page of 20 posts
                    // gives rows of 9, 9 and 2.
                    for (chunk in data.list.chunked(9)) {
                        adapterList.add(
                            ExploreAdapterData(
                                chunk[0].id,
                                chunk,
                                if (right) ExploreAdapterData.RowType.SQUARE_RIGHT else ExploreAdapterData.RowType.SQUARE_LEFT
                            )
                        )
                        // Flipping after each row puts consecutive squares on opposite sides;
                        // since the flag outlives the call, a page ending on a SQUARE_RIGHT row
                        // makes the next page start with SQUARE_LEFT.
                        right = !right
                    }

                    if (exploreFeedListStore.value == null) {
                        exploreFeedListStore.postValue(adapterList)
                    } else if (adapterList.isNotEmpty()) {
                        (exploreFeedListStore.value ?: ArrayList()).let {
                            it.addAll(adapterList)
                            exploreFeedListStore.value = it
                        }
                    }
                }
                return RepositoryResult.Success(exploreFeedListStore)
            }
        }
    }

    /**
     * Only the cursor and list are reset here; the row side flag keeps its current value.
     */
    override suspend fun refreshExploreFeed(): RepositoryResult<*> {
        exploreKeyStore.nextKey = null
        exploreKeyStore.prevKey = null
        exploreFeedListStore.value?.clear()
        return getExploreFeed()
    }

    /**
     * A direct request whose result goes straight back to the caller; it neither reads nor updates
     * exclusiveKeyStore or the cached list.
     */
    override suspend fun getExclusiveFeed(
        type: String?,
        from: String?,
        to: String?,
        limit: Int?
    ): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.getExclusiveFeed(type, from, to, limit)
        })
    }

    override suspend fun getNextExclusiveFeedPage(): RepositoryResult<*> {
        val endKey = "end"

        if (exclusiveKeyStore.nextKey == endKey) {
            return RepositoryResult.Success(exclusiveFeedListStore)
        }

        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                // For this feed the cursor goes in the second argument, the first is left null,
                // and the page size is 20.
                remoteDataSource.getExclusiveFeed(
                    null,
                    exclusiveKeyStore.nextKey,
                    null,
                    20
                )
            })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                if (result.value == null) {
                    return RepositoryResult.Fail(0, "Empty feed")
                } else {
                    val data = result.value
                    val pageKey =
                        if (data.list.isNotEmpty() && data.pagination.next != exclusiveKeyStore.nextKey && data.pagination.next != null) data.pagination.next else endKey
                    exclusiveKeyStore.storeNextKey(pageKey)
                    exclusiveKeyStore.storePrevKey(data.pagination.previous)

                    if (exclusiveFeedListStore.value == null) {
                        exclusiveFeedListStore.postValue(data.list.toMutableList())
                    } else if (data.list.isNotEmpty()) {
                        // Appends in place and republishes the same list with postValue, so
                        // observers are notified asynchronously.
                        exclusiveFeedListStore.value.let {
                            it?.addAll(data.list)
                            exclusiveFeedListStore.postValue(it)
                        }
                    }
                }
                return RepositoryResult.Success(exclusiveFeedListStore)
            }
        }
    }

    override suspend fun refreshExclusiveFeed(): RepositoryResult<*> {
        exclusiveKeyStore.nextKey = null
        exclusiveKeyStore.prevKey = null
        exclusiveFeedListStore.value?.clear()
        return getNextExclusiveFeedPage()
    }

    /**
     * Same paging pattern as the own feed, 20 posts per page, with appended pages republished
     * through postValue.
     */
    override suspend fun getNextCommunityPage(): RepositoryResult<*> {
        val endKey = "end"

        if (communityPaginationKeyStore.nextKey == endKey) {
            return RepositoryResult.Success(communityFeedListStore)
        }

        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.getCommunityFeed(
                    communityPaginationKeyStore.nextKey,
                    null,
                    20
                )
            })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                if (result.value == null) {
                    return RepositoryResult.Fail(0, "Empty feed")
                } else {
                    val data = result.value
                    val pageKey =
                        if (data.list.isNotEmpty() && data.pagination.next != communityPaginationKeyStore.nextKey && data.pagination.next != null) data.pagination.next else endKey
                    communityPaginationKeyStore.storeNextKey(pageKey)
                    communityPaginationKeyStore.storePrevKey(data.pagination.previous)

                    if (communityFeedListStore.value == null) {
                        communityFeedListStore.postValue(data.list.toMutableList())
                    } else if (data.list.isNotEmpty()) {
                        (communityFeedListStore.value ?: ArrayList()).let {
                            it.addAll(data.list)
                            communityFeedListStore.postValue(it)
                        }
                    }
                }
                return RepositoryResult.Success(communityFeedListStore)
            }
        }
    }

    override suspend fun refreshCommunityPage(): RepositoryResult<*> {
        communityPaginationKeyStore.nextKey = null
        communityPaginationKeyStore.prevKey = null
        communityFeedListStore.value?.clear()
        return getNextCommunityPage()
    }

    /**
     * Unlike the refresh methods, this sets value to null, so the next fetch posts a brand-new
     * list instead of appending.
     */
    override fun clearUserFeed() {
        userFeedPaginationKeyStore.prevKey = null
        userFeedPaginationKeyStore.nextKey = null
        userFeedListStore.value = null
    }

    /**
     * userId is kept, so the fetch that follows continues with the same user unless a different id
     * is passed.
     */
    override suspend fun refreshUserFeed(id: Long, type: String): RepositoryResult<*> {
        userFeedPaginationKeyStore.prevKey = null
        userFeedPaginationKeyStore.nextKey = null
        userFeedListStore.value?.clear()
        return getUserFeedByIdAndType(id, type)
    }

    /**
     * Pages through one user's posts of the given type; switching to another id wipes the cached
     * list and cursor first, so pages from two users never end up in one list.
     */
    override suspend fun getUserFeedByIdAndType(id: Long, type: String): RepositoryResult<*> {
        val endKey = "end"

        if (id != userFeedPaginationKeyStore.userId) {
            clearUserFeed()
        }
        userFeedPaginationKeyStore.userId = id

        if (userFeedPaginationKeyStore.nextKey == endKey) {
            // This exit returns the list itself, whereas the success path below returns the
            // LiveData.
            return RepositoryResult.Success(userFeedListStore.value)
        }

        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                fetchUserFeed(id, type)
            })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                if (result.value == null) {
                    return RepositoryResult.Fail(0, "Empty list")
                } else {
                    val data = result.value

                    // Same continuation rule as the other paged feeds.
                    val pageKey =
                        if (data.list.isNotEmpty() && data.pagination.next != userFeedPaginationKeyStore.nextKey && data.pagination.next != null) data.pagination.next else endKey
                    userFeedPaginationKeyStore.storeNextKey(pageKey)
                    userFeedPaginationKeyStore.storePrevKey(data.pagination.previous)

                    if (userFeedListStore.value == null) {
                        userFeedListStore.postValue(data.list.toMutableList())
                    } else if (data.list.isNotEmpty()) {
                        (userFeedListStore.value ?: ArrayList()).let {
                            // The list is assigned synchronously for immediate readers and the
                            // same list is also posted to observers.
                            it.addAll(data.list)
                            userFeedListStore.value = it
                            userFeedListStore.postValue(it)
                        }
                    }
                }
                return RepositoryResult.Success(userFeedListStore)
            }
        }
    }

    /**
     * Direct request; the result is not cached.
     */
    override suspend fun getFanFeedForBandById(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.getBandFanFeedByBandId(id, from, to, limit)
        })
    }

    /**
     * Direct request; the result is not cached.
     */
    override suspend fun getFeedForEventById(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.getFeedForEventById(id, from, to, limit)
        })
    }

    /**
     * On success the fetched post replaces the entry with the same id in the own, community and
     * exclusive lists and in every explore row; the user feed is not touched.
     */
    override suspend fun getPostById(id: Long): RepositoryResult<*> {
        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.getPostById(
                    id
                )
            })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                // The body is cast to PostRemoteEntity?; a null body matches no cached id, so
                // every list keeps its contents.
                updateListsForPost(result.value as PostRemoteEntity?)

            }
        }
        return result
    }

    private fun updateListsForPost(result: PostRemoteEntity?) {
        updateMutableListForPost(result, myFeedListStore)
        updateMutableListForPost(result, communityFeedListStore)
        updateMutableListForPost(result, exclusiveFeedListStore)
        updateExploreListForPost(result)
    }

    /**
     * replace builds a new list, so the store receives a different object even when no post
     * matched, and a null store value is posted back as null.
     */
    private fun updateMutableListForPost(
        result: PostRemoteEntity?,
        listStore: MutableLiveData<MutableList<PostRemoteEntity>>
    ) {
        val updateList = listStore.value
        val updatePost = updateList?.firstOrNull {
            result?.id == it.id
        }
        listStore.postValue(updateList?.replace(updatePost, result)?.toMutableList())
    }

    /**
     * Each row is copied with a rebuilt postList while keeping its id and RowType; a null explore
     * value becomes an empty list.
     */
    private fun updateExploreListForPost(result: PostRemoteEntity?) {
        val exploreList = exploreFeedListStore.value ?: ArrayList()
        exploreFeedListStore.postValue(exploreList.map {
            val exploreUpdatePost = it.postList.firstOrNull { result?.id == it.id }
            it.copy(postList = it.postList.replace(exploreUpdatePost, result))
        }.toMutableList())
    }

    /**
     * Direct request; the likes list is not cached.
     */
    override suspend fun listLikesForPostById(id: Long): RepositoryResult<*> {
        return handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.listLikesForPostById(
                    id
                )
            })
    }

    /**
     * The cached copies are patched only after the server accepts the like; a Fail leaves them
     * unchanged.
     */
    override suspend fun likePostById(post: PostRemoteEntity): RepositoryResult<*> {
        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.likePostById(
                    post.id
                )
            })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                updateListsForLikedPost(post)
            }
        }
        return result
    }

    /**
     * Patches the own, community and exclusive lists and the explore rows, but not the user feed.
     */
    private fun updateListsForLikedPost(post: PostRemoteEntity) {
        updateMutableListForLikedPost(post, myFeedListStore)
        updateMutableListForLikedPost(post, communityFeedListStore)
        updateMutableListForLikedPost(post, exclusiveFeedListStore)
        updateExploreListForLikedPost(post)
    }

    private fun updateMutableListForLikedPost(
        post: PostRemoteEntity,
        listStore: MutableLiveData<MutableList<PostRemoteEntity>>
    ) {
        val updateList = listStore.value
        val updatePost = updateList?.firstOrNull {
            post.id == it.id
        }
        // The cached entity is mutated in place, so reposting the same list object carries isLiked
        // true and one more like, e.g. 7 becomes 8; a post without interaction data is left as it
        // is.
        updatePost?.interaction?.apply {
            isLiked = true
            numLikes += 1
        }
        updateList?.replace(post, updatePost)
        listStore.postValue(updateList)
    }

    /**
     * Matching posts inside every explore row are mutated in place and the same list is reposted;
     * a null explore value is posted as an empty list.
     */
    private fun updateExploreListForLikedPost(post: PostRemoteEntity) {
        val exploreList = exploreFeedListStore.value ?: ArrayList()
        exploreList.forEach {
            val exploreUpdatePost = it.postList.firstOrNull { post.id == it.id }
            exploreUpdatePost?.interaction?.apply {
                isLiked = true
                numLikes += 1
            }
            it.postList.replace(post, exploreUpdatePost)
        }
        exploreFeedListStore.postValue(exploreList)
    }

    /**
     * Mirrors likePostById: the cached copies change only after a successful unlike.
     */
    override suspend fun unlikePostById(post: PostRemoteEntity): RepositoryResult<*> {
        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.unlikePostById(
                    post.id
                )
            })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                updateListsForUnLikePost(post)
            }
        }
        return result
    }

    private fun updateListsForUnLikePost(post: PostRemoteEntity) {
        updateMutableListForUnlikePost(post, myFeedListStore)
        updateMutableListForUnlikePost(post, communityFeedListStore)
        updateMutableListForUnlikePost(post, exclusiveFeedListStore)
        updateExploreListForUnlikedPost(post)
    }

    private fun updateMutableListForUnlikePost(
        post: PostRemoteEntity,
        listStore: MutableLiveData<MutableList<PostRemoteEntity>>
    ) {
        val updateList = listStore.value
        val updatePost = updateList?.firstOrNull {
            post.id == it.id
        }
        Timber.d("listed post pos: " + updatePost?.swipePos)
        // Mutated in place as for a like, with the count lowered by one, e.g. 8 becomes 7.
        updatePost?.interaction?.apply {
            isLiked = false
            numLikes -= 1
        }
        updateList?.replace(post, updatePost)
        listStore.postValue(updateList)
    }

    private fun updateExploreListForUnlikedPost(post: PostRemoteEntity) {
        val exploreList = exploreFeedListStore.value ?: ArrayList()
        exploreList.forEach {
            val exploreUpdatePost = it.postList.firstOrNull { post.id == it.id }
            exploreUpdatePost?.interaction?.apply {
                isLiked = false
                numLikes -= 1
            }
            it.postList.replace(post, exploreUpdatePost)
        }
        exploreFeedListStore.postValue(exploreList)
    }

    /**
     * Direct request; comments are not cached anywhere in this class.
     */
    override suspend fun getCommentsForPostById(id: Long): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.getCommentsForPostById(id)
        })
    }

    override suspend fun addCommentToPostById(
        post: PostRemoteEntity,
        text: String,
        linkModel: LinkModel?,
        parent: Long?
    ): RepositoryResult<*> {
        // The request object is built inside the safeApiCall block, so it is created on the
        // dispatcher; on success the post's comment count is raised in the cached lists.
        val result = handleApiResponse(safeApiCall(dispatcher) {
            val commentRequest = CommentRequest(text, linkModel, parent)
            remoteDataSource.addCommentToPostById(post.id, commentRequest)
        })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> updateListsForAddComment(post)
        }
        return result
    }

    override suspend fun addCommentWithImageToPostById(
        post: PostRemoteEntity,
        text: String,
        filePath: String?,
        parent: Long?
    ): RepositoryResult<*> {
        val result = handleApiResponse(safeApiCall(dispatcher) {
            val commentRequest = CommentRequest(text, null, parent)
            // A null filePath is sent as an empty string, and no link model is attached on this
            // path.
            remoteDataSource.addCommentWithImageToPostById(post.id, commentRequest, filePath ?: "")
        })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> updateListsForAddComment(post)
        }
        return result
    }

    private fun updateListsForAddComment(post: PostRemoteEntity) {
        updateMutableListForAddComment(post, myFeedListStore)
        updateMutableListForAddComment(post, communityFeedListStore)
        updateMutableListForAddComment(post, exclusiveFeedListStore)
        updateExploreListForAddComment(post)
    }

    private fun updateMutableListForAddComment(
        post: PostRemoteEntity,
        listStore: MutableLiveData<MutableList<PostRemoteEntity>>
    ) {
        val updateList = listStore.value
        val updatePost = updateList?.firstOrNull {
            post.id == it.id
        }

        updatePost?.interaction?.apply {
            // The new count comes from the caller's post, not the cached one: if the caller's post
            // shows 4 comments, the cached entry becomes 5 whatever it held, and a missing count
            // is taken as 0, giving 1.
            numComments = (post.interaction?.numComments ?: 0) + 1
        }

        updateList?.replace(post, updatePost)
        listStore.postValue(updateList)
    }

    private fun updateExploreListForAddComment(post: PostRemoteEntity) {
        val exploreList = exploreFeedListStore.value ?: ArrayList()
        exploreList.forEach {
            val exploreUpdatePost = it.postList.firstOrNull { post.id == it.id }
            exploreUpdatePost?.interaction?.apply {
                numComments = (post.interaction?.numComments ?: 0) + 1
            }
            it.postList.replace(post, exploreUpdatePost)
        }
        exploreFeedListStore.postValue(exploreList)
    }

    /**
     * Only the server copy of the comment changes; no cached list or count is touched.
     */
    override suspend fun updateCommentByIdForPostById(
        commentId: Long,
        postId: Long,
        text: String,
        linkModel: LinkModel?
    ): RepositoryResult<*> {
        val result = safeApiCall(dispatcher) {
            remoteDataSource.updateCommentByIdForPostById(
                commentId,
                postId,
                CommentRequest(text, linkModel)
            )
        }
        return handleApiResponse(result)
    }

    override suspend fun deleteCommentByIdFromPostById(
        commentId: Long,
        post: PostRemoteEntity
    ): RepositoryResult<*> {
        // The post supplies only its id for the request and is used again afterward to patch the
        // cached counts.
        val result = handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.deleteCommentByIdFromPostById(commentId, post.id)
        })

        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> updateListsForDeleteComment(post)
        }
        return result
    }

    private fun updateListsForDeleteComment(post: PostRemoteEntity) {
        updateMutableListForDeleteComment(post, myFeedListStore)
        updateMutableListForDeleteComment(post, communityFeedListStore)
        updateMutableListForDeleteComment(post, exclusiveFeedListStore)
        updateExploreListForDeleteComment(post)
    }

    private fun updateMutableListForDeleteComment(
        post: PostRemoteEntity,
        listStore: MutableLiveData<MutableList<PostRemoteEntity>>
    ) {
        val updateList = listStore.value
        val updatePost = updateList?.firstOrNull {
            post.id == it.id
        }

        updatePost?.interaction?.apply {
            // Also based on the caller's count: 4 becomes 3, and a missing count is taken as 1,
            // giving 0.
            numComments = (post.interaction?.numComments ?: 1) - 1
        }

        updateList?.replace(post, updatePost)
        listStore.postValue(updateList)
    }

    private fun updateExploreListForDeleteComment(post: PostRemoteEntity) {
        val exploreList = exploreFeedListStore.value ?: ArrayList()
        exploreList.forEach {
            val exploreUpdatePost = it.postList.firstOrNull { post.id == it.id }
            exploreUpdatePost?.interaction?.apply {
                numComments = (post.interaction?.numComments ?: 1) - 1
            }
            it.postList.replace(post, exploreUpdatePost)
        }
        exploreFeedListStore.postValue(exploreList)
    }


    /**
     * The comment report and comment like calls below go straight to the data source; since no
     * list here caches comments, nothing is patched afterward.
     */
    override suspend fun reportCommentByIdForPostById(
        commentId: Long,
        postId: Long,
        reason: String?
    ): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.reportCommentByIdForPostById(commentId, postId, reason)
        })
    }

    override suspend fun listLikesOfCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    ): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.listLikesOfCommentByIdOnPostById(commentId, postId)
        })
    }

    override suspend fun likeCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    ): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.likeCommentByIdOnPostById(commentId, postId)
        })
    }

    override suspend fun unlikeCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    ): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.unlikeCommentByIdOnPostById(commentId, postId)
        })
    }

    /**
     * Direct request; the result is not cached.
     */
    override suspend fun getGroupedPosts(id: Long): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getGroupedPosts(id) })
    }

    override suspend fun reportPostById(id: Long, reason: String?): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) {
            remoteDataSource.reportPostById(
                id,
                reason
            )
        })
    }

    /**
     * The caller supplies the ready multipart body; the created post is not inserted into any
     * cached feed.
     */
    override suspend fun createPost(multipartBody: MultipartBody): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.createPost(multipartBody) })
    }

    /**
     * Sends the edit for post.id; the cached lists keep their current copy of the post.
     */
    override suspend fun updatePostById(
        post: PostRemoteEntity,
        updatePostEntity: UpdatePostEntity
    ): RepositoryResult<*> {
        val response = handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.updatePostById(
                    post.id,
                    updatePostEntity
                )
            }
        )
        when (response) {
            is RepositoryResult.Fail -> return response
            is RepositoryResult.Success -> {
            }
        }

        return response
    }

    /**
     * On success the post is removed from the own, community and user feed lists, and its position
     * is published through itemRemoved.
     */
    override suspend fun deletePostById(id: Long): RepositoryResult<*> {
        val result = handleApiResponse(
            safeApiCall(dispatcher) {
                remoteDataSource.deletePostById(
                    id
                )
            })
        when (result) {
            is RepositoryResult.Fail -> return result
            is RepositoryResult.Success -> {
                updateListsForDeletePost(id)
            }
        }
        return result
    }

    /**
     * Holds the index of the last removed post, or null when no removal is pending;
     * handleDeletePostSuccess sets it back to null.
     */
    override val itemRemoved = MutableLiveData<Int?>(null)
    override fun handleDeletePostSuccess() {
        itemRemoved.value = null
    }

    /**
     * Resets the own, community and exclusive feeds only; explore and the user feed keep their
     * cursors and contents.
     */
    override fun clearAllLists() {
        myPaginationKeyStore.nextKey = null
        myPaginationKeyStore.prevKey = null
        myFeedListStore.value?.clear()
        communityPaginationKeyStore.nextKey = null
        communityPaginationKeyStore.prevKey = null
        communityFeedListStore.value?.clear()
        exclusiveKeyStore.nextKey = null
        exclusiveKeyStore.prevKey = null
        exclusiveFeedListStore.value?.clear()
    }

    /**
     * Direct request for link data; the result is not cached.
     */
    override suspend fun getLinkData(url: String?): RepositoryResult<*> {
        return handleApiResponse(safeApiCall(dispatcher) { remoteDataSource.getLinkData(url) })
    }

    /**
     * Unlike the patch helpers, this one covers the user feed and leaves the exclusive and explore
     * lists out.
     */
    private fun updateListsForDeletePost(id: Long) {
        updateMutableListForDeletePost(id, myFeedListStore)
        updateMutableListForDeletePost(id, communityFeedListStore)
        updateMutableListForDeletePost(id, userFeedListStore)
    }

    private fun updateMutableListForDeletePost(
        id: Long,
        listStore: MutableLiveData<MutableList<PostRemoteEntity>>
    ) {
        val updateList = listStore.value

        var index = -1
        var post: PostRemoteEntity? = null
        // The whole list is scanned, so if an id repeats, the index and entity of the last match
        // are kept.
        updateList?.forEachIndexed { i, entity ->
            if (entity.id == id) {
                index = i
                post = entity
            }
        }

        if (updateList != null && post != null) {
            // remove deletes the first element equal to post; the !! is needed because post is a
            // var captured by the lambda, which Kotlin cannot smart-cast.
            updateList.remove(post!!)
        }
        // The list is reassigned synchronously, while the removed index reaches observers later
        // through postValue.
        listStore.value = updateList
        if (index != -1) {
            itemRemoved.postValue(index)
        }
    }

    /**
     * Drops every post whose author id matches from the own and community feeds; posts with no
     * author are kept, and a null list becomes an empty one, so the next page fetch appends rather
     * than posting.
     */
    override fun removePostsByUser(id: Long) {
        val newList = myFeedListStore.value?.filter { it.author?.id != id }?.toMutableList()
        myFeedListStore.value = newList ?: ArrayList()
        val newListCommunity = communityFeedListStore.value?.filter { it.author?.id != id }?.toMutableList()
        communityFeedListStore.value = newListCommunity ?: ArrayList()
    }

    /**
     * As a member extension it can be called only within this class's scope. It returns a new list
     * in which every item with old's id is swapped for entity, and a plain copy when old or entity
     * is null; for ids 1, 2, 3 and old id 2 the result is 1, entity, 3.
     */
    fun Iterable<PostRemoteEntity>.replace(
        old: PostRemoteEntity?,
        entity: PostRemoteEntity?
    ): List<PostRemoteEntity> {
        val result = ArrayList<PostRemoteEntity>()
        for (item in this) {
            result.add(
                if (old != null && item.id == old.id && entity != null) entity else item
            )
        }
        return result
    }
}
