/*
 * Suspending contract for post, comment and like calls. Feed reads share the from, to and limit
 * arguments, all nullable, and return ListResponseEntity pages of PostRemoteEntity. A single-post
 * read returns the entity itself, and comment and like listings return plain lists. The write
 * calls return Unit, so any changed state has to be read with a later call.
 */
package se.dorvivia.bandbond.data.source.remote.abstractions

import okhttp3.MultipartBody
import se.dorvivia.bandbond.data.domain.models.CommentModel
import se.dorvivia.bandbond.data.domain.models.CommentRequest
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.source.remote.entities.LinkResponseModel
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdatePostEntity

interface FeedRemoteDataSource {
    /**
     * url is a nullable String, so callers may pass null.
     */
    suspend fun getLinkData(url: String?): LinkResponseModel

    suspend fun getCommunityFeed(
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    suspend fun getMyFeed(from: String?, to: String?, limit: Int?): ListResponseEntity<PostRemoteEntity>

    suspend fun getExclusiveFeed(
        type: String?,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    suspend fun getExploreFeed(
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    suspend fun getBandFeedByBandId(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    /**
     * Takes an already built okhttp3 MultipartBody, so the caller assembles the parts before the
     * call.
     */
    suspend fun createPost(multipartBody: MultipartBody)

    suspend fun getFeedForEventById(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    suspend fun getPostById(id: Long): PostRemoteEntity

    /**
     * reason is nullable, so a report may be sent without one; reportCommentByIdForPostById
     * follows the same rule.
     */
    suspend fun reportPostById(id: Long, reason: String?)
    suspend fun updatePostById(
        id: Long,
        updatePostEntity: UpdatePostEntity
    )

    suspend fun deletePostById(id: Long)

    suspend fun getCommentsForPostById(id: Long): List<CommentModel>

    suspend fun addCommentToPostById(id: Long, commentRequest: CommentRequest)

    /**
     * Unlike addCommentToPostById, takes a file path string as well as the CommentRequest.
     */
    suspend fun addCommentWithImageToPostById(
        id: Long,
        commentRequest: CommentRequest,
        filePath: String
    )

    /**
     * Calls that address one comment take commentId first and postId second, and swapping the two
     * Longs still compiles.
     */
    suspend fun updateCommentByIdForPostById(
        commentId: Long,
        postId: Long,
        commentRequest: CommentRequest
    )

    suspend fun deleteCommentByIdFromPostById(commentId: Long, postId: Long)

    /**
     * Returns the likers as a plain list of ShallowProfile, not a paged ListResponseEntity.
     */
    suspend fun listLikesForPostById(id: Long): List<ShallowProfile>

    /**
     * likePostById and unlikePostById return Unit, so neither call hands back the new like state.
     */
    suspend fun likePostById(id: Long)

    suspend fun unlikePostById(id: Long)

    suspend fun reportCommentByIdForPostById(
        commentId: Long,
        postId: Long,
        reason: String?
    )

    suspend fun likeCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    )

    suspend fun unlikeCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    )

    suspend fun listLikesOfCommentByIdOnPostById(
        commentId: Long,
        postId: Long
    ): List<ShallowProfile>

    suspend fun getFanFeed(
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    /**
     * Returns a plain list for one id with no paging arguments, unlike the feed reads around it.
     */
    suspend fun getGroupedPosts(id: Long): List<PostRemoteEntity>
    suspend fun getArtistsFeedByArtistId(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    suspend fun getUsersFeedByUserId(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    suspend fun getBandFanFeedByBandId(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity>
}
