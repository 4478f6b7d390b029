/*
 * Declares the feed data contract: creating, editing, deleting, liking and reporting posts and
 * comments, fetching several kinds of feed and link data, and exposing the loaded feed lists as
 * MutableLiveData stores. Every network-facing method is a suspend function returning
 * RepositoryResult<*>, so the signature does not fix the payload type and callers must check for
 * Success and cast its value. The refresh and next-page methods take no cursor, so the paging
 * position has to live inside the implementation. userFeedPaginationKeyStore exposes that position
 * for user feeds, and fetchUserFeed passes its nextKey as the from argument.
 */
package se.dorvivia.bandbond.data.source.repositories.feed

import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import se.dorvivia.bandbond.data.domain.models.ExploreAdapterData
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.PaginationKeyStore
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdatePostEntity

interface FeedRepo {

    /**
     * Takes an already assembled multipart request body, so building its parts is the caller's
     * job.
     */
    suspend fun createPost(multipartBody: MultipartBody): RepositoryResult<*>

    suspend fun deletePostById(id: Long): RepositoryResult<*>

    suspend fun updatePostById(
        post: PostRemoteEntity,
        updatePostEntity: UpdatePostEntity
    ): RepositoryResult<*>

    suspend fun getPostById(id: Long): RepositoryResult<*>

    /**
     * parent defaults to null, so callers that omit it add a comment with no parent id; linkModel
     * may also be null.
     */
    suspend fun addCommentToPostById(
        post: PostRemoteEntity,
        text: String,
        linkModel: LinkModel?,
        parent: Long? = null
    ): RepositoryResult<*>

    suspend fun updateCommentByIdForPostById(
        commentId: Long,
        postId: Long,
        text: String,
        linkModel: LinkModel?
    ): RepositoryResult<*>

    suspend fun deleteCommentByIdFromPostById(
        commentId: Long,
        post: PostRemoteEntity
    ): RepositoryResult<*>

    suspend fun addCommentWithImageToPostById(
        post: PostRemoteEntity,
        text: String,
        filePath: String?,
        parent: Long? = null
    ): RepositoryResult<*>

    suspend fun reportCommentByIdForPostById(
        commentId: Long,
        postId: Long,
        reason: String?
    ): RepositoryResult<*>

    suspend fun likePostById(post: PostRemoteEntity): RepositoryResult<*>

    suspend fun unlikePostById(post: PostRemoteEntity): RepositoryResult<*>

    suspend fun getGroupedPosts(id: Long): RepositoryResult<*>

    suspend fun getExploreFeed(): RepositoryResult<*>

    suspend fun refreshExploreFeed(): RepositoryResult<*>

    /**
     * Every argument is nullable, so callers may leave type, from, to and limit unset.
     */
    suspend fun getExclusiveFeed(
        type: String?,
        from: String?,
        to: String?,
        limit: Int?
    ): RepositoryResult<*>

    suspend fun refreshExclusiveFeed(): RepositoryResult<*>

    suspend fun getNextExclusiveFeedPage(): RepositoryResult<*>

    suspend fun refreshMyFeed(): RepositoryResult<*>

    suspend fun getNextMyFeedPage(): RepositoryResult<*>

    suspend fun refreshCommunityPage(): RepositoryResult<*>

    suspend fun getNextCommunityPage(): RepositoryResult<*>

    suspend fun getLinkData(url: String?): RepositoryResult<*>

    suspend fun getFeedForEventById(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): RepositoryResult<*>

    /**
     * Unlike getFeedForEventById, to defaults to null here, while from and limit must still be
     * passed, even if as null.
     */
    suspend fun getFanFeedForBandById(
        id: Long,
        from: String?,
        to: String? = null,
        limit: Int?
    ): RepositoryResult<*>

    /**
     * fetchUserFeed, an extension on FeedRepoImpl, accepts only "artist", "band" or "user" as
     * type, requests 80 items and throws IOException for any other value.
     */
    suspend fun getUserFeedByIdAndType(
        id: Long,
        type: String
    ): RepositoryResult<*>

    suspend fun getCommentsForPostById(id: Long): RepositoryResult<*>

    suspend fun listLikesForPostById(id: Long): RepositoryResult<*>

    suspend fun reportPostById(
        id: Long,
        reason: String?
    ): RepositoryResult<*>

    suspend fun refreshUserFeed(
        id: Long,
        type: String
    ): RepositoryResult<*>

    suspend fun likeCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    ): RepositoryResult<*>

    suspend fun listLikesOfCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    ): RepositoryResult<*>

    suspend fun unlikeCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    ): RepositoryResult<*>

    // LiveData Get Methods
    val exploreFeedListStore: MutableLiveData<MutableList<ExploreAdapterData>>

    val exclusiveFeedListStore: MutableLiveData<MutableList<PostRemoteEntity>>

    val myFeedListStore: MutableLiveData<MutableList<PostRemoteEntity>>

    val communityFeedListStore: MutableLiveData<MutableList<PostRemoteEntity>>

    /**
     * Declared var unlike the other stores, so the LiveData object itself can be replaced;
     * observers attached to an earlier instance would not see values set on the new one.
     */
    var userFeedListStore: MutableLiveData<MutableList<PostRemoteEntity>>

    val itemRemoved: MutableLiveData<Int?>

    fun handleDeletePostSuccess()

    fun clearUserFeed()

    fun clearAllLists()

    /**
     * Held as a plain object rather than LiveData; fetchUserFeed reads its nextKey on every user
     * feed request, for whichever profile id it is given.
     */
    val userFeedPaginationKeyStore: PaginationKeyStore

    fun removePostsByUser(id: Long)
}
