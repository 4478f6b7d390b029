/*
 * Declares the feed, post, comment and like endpoints as suspending Retrofit calls. Every feed
 * read has the same shape: an optional id in the path, nullable from, to and limit queries, and a
 * ListResponseEntity of PostRemoteEntity back. Writes return nothing, so a failed write reaches
 * the caller only as a thrown exception. createPost sends a MultipartBody the caller has built as
 * the whole request body, while addCommentWithImageToPostById lets Retrofit assemble the separate
 * parts it is given. Some write calls also add the static header Profile-header: true.
 */
package se.dorvivia.bandbond.data.source.remote.services

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import se.dorvivia.bandbond.data.domain.models.CommentModel
import se.dorvivia.bandbond.data.domain.models.CommentRequest
import se.dorvivia.bandbond.data.source.remote.entities.LinkRequest
import se.dorvivia.bandbond.data.source.remote.entities.LinkResponseModel
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ReportRequest
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdatePostEntity

interface FeedApiService {


    /**
     * A null query argument is dropped from the URL. For example, from = null, to = null and limit
     * = 10 requests community-feed?limit=10. The paged feeds below behave the same way.
     */
    @GET("community-feed")
    suspend fun getCommunityFeed(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?,
    ): ListResponseEntity<PostRemoteEntity>

    /**
     * type is one more nullable query, omitted when null like the paging arguments.
     */
    @GET("exclusive")
    suspend fun getExclusiveFeed(
        @Query("type") type: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    @GET("explore")
    suspend fun getExploreFeed(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    @GET("bands/{id}/feed")
    suspend fun getBandFeedByBandId(
        @Path("id") id: Long,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    @GET("artists/{id}/feed")
    suspend fun getArtistsFeedByArtistId(
        @Path("id") id: Long,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    /**
     * Takes the same arguments as getBandFeedByBandId and differs from it only in the path,
     * fan-feed instead of feed.
     */
    @GET("bands/{id}/fan-feed")
    suspend fun getBandFanFeedByBandId(
        @Path("id") id: Long,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    @GET("users/{id}/feed")
    suspend fun getUsersFeedByUserId(
        @Path("id") id: Long,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    @GET("fan-feed")
    suspend fun getFanFeed(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    // Add a comment to a post
    @Headers("Profile-header: true")
    @POST("posts/{id}/comments")
    suspend fun addCommentToPostById(
        @Path("id") id: Long,
        @Body commentRequest: CommentRequest
    )

    // Add a comment with images to a post
    @Headers("Profile-header: true")
    @Multipart
    @POST("posts/{id}/comments")
    suspend fun addCommentWithImageToPostById(
        @Path("id") id: Long,
        @Part json: MultipartBody.Part,
        @Part file: MultipartBody.Part
    )

    // Create a new post
    @Headers("Profile-header: true")
    @POST("posts")
    suspend fun createPost(
        @Body multiPartBody: MultipartBody
    )

    @DELETE("posts/{postId}/comments/{commentId}")
    suspend fun deleteCommentByIdFromPostById(
        @Path("commentId") commentId: Long,
        @Path("postId") postId: Long
    )

    /**
     * No body comes back, so a deleted post shows only as the call completing without an
     * exception.
     */
    @DELETE("posts/{id}")
    suspend fun deletePostById(
        @Path("id") id: Long
    )

    /**
     * Takes no paging arguments, so it always requests the bare posts path.
     */
    @GET("posts")
    suspend fun getAllPosts():
            ListResponseEntity<PostRemoteEntity>


    /**
     * Decodes a plain List<CommentModel> rather than a ListResponseEntity, and unlike the feed
     * calls it takes no from, to or limit.
     */
    @GET("posts/{id}/comments")
    suspend fun getCommentsForPostById(
        @Path("id") id: Long
    ): List<CommentModel>

    // For events feed
    @GET("events/{id}/feed")
    suspend fun getFeedForEventById(
        @Path("id") id: Long,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?
    ): ListResponseEntity<PostRemoteEntity>

    /**
     * Returns a plain list of PostRemoteEntity for the group of the given post id.
     */
    @GET("posts/{id}/group")
    suspend fun getGroupedPosts(
        @Path("id") id: Long,
    ): List<PostRemoteEntity>

    /**
     * The LinkRequest body is serialized by the converter, and the reply is decoded as
     * LinkResponseModel.
     */
    @POST("posts/link")
    suspend fun getLinkData(
        @Body url: LinkRequest
    ): LinkResponseModel

    @GET("my-feed")
    suspend fun getMyFeed(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?,
    ): ListResponseEntity<PostRemoteEntity>

    /**
     * Returns a single PostRemoteEntity, the same type the feed lists hold.
     */
    @GET("posts/{id}")
    suspend fun getPostById(
        @Path("id") id: Long
    ): PostRemoteEntity

    /**
     * Path binding works by name here too: commentId comes first in the arguments, postId second.
     */
    @GET("posts/{postId}/comments/{commentId}/likes")
    suspend fun listLikesOfCommentByIdOnPostById(
        @Path("commentId") commentId: Long,
        @Path("postId") postId: Long
    ): List<ShallowProfileRemoteEntity>

    /**
     * In this interface, Profile-header: true is added only to creating posts and comments,
     * liking, unliking and reporting. Deletes, updates and reads do not carry it.
     */
    @Headers("Profile-header: true")
    @POST("posts/{id}/likes")
    suspend fun likePostById(
        @Path("id") id: Long,
    )

    @Headers("Profile-header: true")
    @POST("posts/{postId}/comments/{commentId}/likes")
    suspend fun likeCommentByIdOnPostById(
        @Path("commentId") commentId: Long,
        @Path("postId") postId: Long
    )

    /**
     * Decodes the likers as a list of ShallowProfileRemoteEntity, the same type
     * listLikesOfCommentByIdOnPostById returns.
     */
    @GET("posts/{id}/likes")
    suspend fun listLikesForPostById(
        @Path("id") id: Long
    ): List<ShallowProfileRemoteEntity>

    /**
     * Shares the ReportRequest body type with reportCommentByIdForPostById.
     */
    @Headers("Profile-header: true")
    @POST("posts/{id}/report")
    suspend fun reportPostById(
        @Path("id") id: Long,
        @Body report: ReportRequest
    )

    @Headers("Profile-header: true")
    @POST("posts/{postId}/comments/{commentId}/report")
    suspend fun reportCommentByIdForPostById(
        @Path("commentId") commentId: Long,
        @Path("postId") postId: Long,
        @Body report: ReportRequest
    )

    /**
     * Uses the same path as likePostById, with DELETE instead of POST.
     */
    @Headers("Profile-header: true")
    @DELETE("posts/{id}/likes")
    suspend fun unlikePostById(
        @Path("id") id: Long,
    )

    @Headers("Profile-header: true")
    @DELETE("posts/{postId}/comments/{commentId}/likes")
    suspend fun unlikeCommentByIdOnPostById(
        @Path("commentId") commentId: Long,
        @Path("postId") postId: Long
    )

    /**
     * Reuses CommentRequest, the body type of addCommentToPostById, but unlike that call sends no
     * Profile-header.
     */
    @PUT("posts/{postId}/comments/{commentId}")
    suspend fun updateCommentByIdForPostById(
        @Path("commentId") commentId: Long,
        @Path("postId") postId: Long,
        @Body commentRequest: CommentRequest
    )

    /**
     * Nothing is returned, so a caller that needs the updated post has to fetch it again, for
     * example with getPostById.
     */
    @PUT("posts/{id}")
    suspend fun updatePostById(
        @Path("id") id: Long,
        @Body updatePostEntity: UpdatePostEntity
    )
}
