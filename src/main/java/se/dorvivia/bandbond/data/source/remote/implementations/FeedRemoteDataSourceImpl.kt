/*
 * Connects the app's feed, post and comment features to the remote API through the injected
 * FeedApiService, and keeps no other state, so its methods can be called in any order. Most
 * methods forward their arguments to the service method of the same name and return its result
 * unchanged. A few do more work: report reasons and link URLs are wrapped in request objects, like
 * lists are turned into ShallowProfile models, and an image comment is packed into a two-part
 * multipart request. Nothing here catches exceptions, so any failure from the service reaches the
 * caller.
 */
package se.dorvivia.bandbond.data.source.remote.implementations

import android.webkit.MimeTypeMap

import com.google.gson.Gson

import java.io.File
import java.util.UUID

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import se.dorvivia.bandbond.data.domain.models.CommentModel
import se.dorvivia.bandbond.data.domain.models.CommentRequest
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.LinkRequest
import se.dorvivia.bandbond.data.source.remote.entities.LinkResponseModel
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ReportRequest
import se.dorvivia.bandbond.data.source.remote.entities.UpdatePostEntity
import se.dorvivia.bandbond.data.source.remote.services.FeedApiService
import se.dorvivia.bandbond.utils.convertListOfRemoteShallowProfilesToListOfProfiles

import timber.log.Timber

/**
 * Built by injection; the service is its only dependency and its only field.
 */
class FeedRemoteDataSourceImpl @Inject constructor(private val feedApiService: FeedApiService) :
    FeedRemoteDataSource {
    /**
     * Paging values from, to and limit reach the service exactly as given, nulls included, so the
     * service alone decides what an absent bound means.
     */
    override suspend fun getMyFeed(from: String?, to: String?, limit: Int?): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getMyFeed(from, to, limit)

    override suspend fun getExploreFeed(from: String?, to: String?, limit: Int?): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getExploreFeed(from, to, limit)

    /**
     * The type filter travels with the same paging window and is not checked here.
     */
    override suspend fun getExclusiveFeed(
        type: String?,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getExclusiveFeed(type, from, to, limit)

    override suspend fun getFanFeed(from: String?, to: String?, limit: Int?): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getFanFeed(from, to, limit)

    override suspend fun getCommunityFeed(
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getCommunityFeed(from, to, limit)

    override suspend fun getBandFeedByBandId(id: Long, from: String?, to: String?, limit: Int?): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getBandFeedByBandId(id, from, to, limit)

    override suspend fun getBandFanFeedByBandId(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity> {
        // This feed is logged at debug level before it is returned; the object logged is the same
        // one returned.
        val response = feedApiService.getBandFanFeedByBandId(id, from, to, limit)
        Timber.d("Response: $response")
        return response
    }

    override suspend fun getArtistsFeedByArtistId(
        id: Long,
        from: String?,
        to: String?,
        limit: Int?
    ): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getArtistsFeedByArtistId(id, from, to, limit)

    override suspend fun getUsersFeedByUserId(id: Long, from: String?, to: String?, limit: Int?): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getUsersFeedByUserId(id, from, to, limit)

    override suspend fun getFeedForEventById(id: Long, from: String?, to: String?, limit: Int?): ListResponseEntity<PostRemoteEntity> =
        feedApiService.getFeedForEventById(id, from, to, limit)

    override suspend fun getPostById(id: Long): PostRemoteEntity =
        feedApiService.getPostById(id)

    /**
     * The service's remote profiles are converted with the shared utility, so callers receive
     * domain ShallowProfile objects rather than remote entities.
     */
    override suspend fun listLikesForPostById(id: Long): List<ShallowProfile> =
        convertListOfRemoteShallowProfilesToListOfProfiles(feedApiService.listLikesForPostById(id))

    override suspend fun likePostById(id: Long) {
        feedApiService.likePostById(id)
    }

    override suspend fun unlikePostById(id: Long) {
        feedApiService.unlikePostById(id)
    }

    /**
     * Comments are already CommentModel objects from the service and are returned without any
     * conversion.
     */
    override suspend fun getCommentsForPostById(id: Long): List<CommentModel> =
        feedApiService.getCommentsForPostById(id)

    override suspend fun addCommentToPostById(id: Long, commentRequest: CommentRequest) {
        feedApiService.addCommentToPostById(id, commentRequest)
    }

    /**
     * Sends the comment as two form parts, the request as JSON and the image as a file, in one
     * multipart call.
     */
    override suspend fun addCommentWithImageToPostById(id:Long, commentRequest: CommentRequest, filePath: String) {
        val file = File(filePath)
        MimeTypeMap.getSingleton()
        // The extension comes only from the text of the path; the file's contents are not
        // inspected, so "/pics/photo.jpg" yields "jpg".
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.toString());
        Timber.d("Type : $fileExtension")
        var fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            "${UUID.randomUUID()}.$fileExtension",
            file.asRequestBody("image/*".toMediaType())
        )

        // Convert to Json
        val commentRequestJSON =
            MultipartBody.Part.createFormData("json", Gson().toJson(commentRequest))

        // Only the part headers are logged, never the JSON text or the image bytes.
        Timber.d("Multipart body text: ${commentRequestJSON.headers}")
        Timber.d("Multipart body file: ${fileToUpload.headers}")

        // The JSON part is passed before the file part, matching the order of the service method's
        // parameters.
        feedApiService.addCommentWithImageToPostById(
            id,
            commentRequestJSON,
            fileToUpload
        )
    }

    /**
     * The comment id comes first and the post id second, in the same order as the service method.
     */
    override suspend fun updateCommentByIdForPostById(commentId: Long, postId: Long, commentRequest: CommentRequest) {
        feedApiService.updateCommentByIdForPostById(commentId, postId, commentRequest)
    }

    override suspend fun deleteCommentByIdFromPostById(commentId: Long, postId: Long) {
        feedApiService.deleteCommentByIdFromPostById(commentId, postId)
    }

    override suspend fun reportCommentByIdForPostById(
        commentId: Long,
        postId: Long,
        reason: String?
    ) {
        // A null reason is still wrapped in a ReportRequest and sent.
        feedApiService.reportCommentByIdForPostById(commentId, postId, ReportRequest(reason))
    }

    override suspend fun listLikesOfCommentByIdOnPostById(commentId: Long, postId: Long): List<ShallowProfile> =
        convertListOfRemoteShallowProfilesToListOfProfiles(
            feedApiService.listLikesOfCommentByIdOnPostById(commentId, postId)
        )

    override suspend fun likeCommentByIdOnPostById(commentId: Long, postId: Long) {
        feedApiService.likeCommentByIdOnPostById(commentId, postId)
    }

    override suspend fun unlikeCommentByIdOnPostById(commentId: Long, postId: Long) {
        feedApiService.unlikeCommentByIdOnPostById(commentId, postId)
    }

    /**
     * Returns the service's list directly; the id is not interpreted here.
     */
    override suspend fun getGroupedPosts(id: Long): List<PostRemoteEntity> =
        feedApiService.getGroupedPosts(id)

    override suspend fun reportPostById(id: Long, reason: String?) {
        feedApiService.reportPostById(id, ReportRequest(reason))
    }

    /**
     * The caller builds the whole multipart body; it is forwarded without changes.
     */
    override suspend fun createPost(multipartBody: MultipartBody) {
        feedApiService.createPost(multipartBody)
    }

    override suspend fun updatePostById(id: Long, updatePostEntity: UpdatePostEntity) {
        feedApiService.updatePostById(id, updatePostEntity)
    }

    override suspend fun deletePostById(id: Long) {
        feedApiService.deletePostById(id)
    }

    /**
     * The URL, which may be null, is wrapped in a LinkRequest and the service's link data is
     * returned as is.
     */
    override suspend fun getLinkData(url: String?): LinkResponseModel =
        feedApiService.getLinkData(LinkRequest(url))
}
