/*
 * Holds the state of a screen that shows one post with its comments, and runs the user's actions
 * on them through three repositories. fetchPostData loads the post first, then starts loading the
 * comments and the signed-in user. Every other comment action needs the post to be loaded. Each
 * action runs in viewModelScope. It reports its outcome through a nullable Boolean flag or the
 * shared error message, and the UI resets these with the matching handle method. The comment list
 * is rebuilt on each reload, and the scroll target is worked out from commentId, shouldScroll and
 * parentScrollCommentId, which the send path and storeCommentId set beforehand.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.CommentInteractionModel
import se.dorvivia.bandbond.data.domain.models.CommentModel
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.LinkResponseModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.main.newpost.NewPostMediaModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage

/**
 * Hilt injects the repositories. FeedRepo serves posts, comments, likes and link previews.
 * PersonalProfileRepo gives the signed-in user and the acting profile. ProfileRepo is used here
 * only for muting.
 */
@HiltViewModel
class DetailedPostViewModel @Inject constructor(
    private val feedRepo: FeedRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val profileRepo: ProfileRepo,
) : ViewModel() {
    enum class PostState {
        DETAILS,
        COMMENT,
        COMMENT_LIST,
    }

    var isMuted: Boolean by mutableStateOf(false)

    /**
     * Stays null until fetchPostData succeeds. While it is null, fetchPostData will load, and the
     * comment actions return early. Like and unlike replace the whole object, so Compose observers
     * see the new counts.
     */
    var post: PostRemoteEntity? by mutableStateOf(null)
        private set

    /**
     * A flat list in which each top-level comment is followed by its direct children. It is always
     * reassigned, never changed in place. Per-row like state lives in each entry's own
     * MutableState.
     */
    var commentList: List<CommentUiState> by mutableStateOf(ArrayList())
        private set

    /**
     * Holds the last failure text from any action. It stays set until handleErrorMessage clears
     * it.
     */
    private val _errorMessage: MutableState<String?> = mutableStateOf(null)
    val errorMessage: State<String?> = _errorMessage

    /**
     * Three states: null means there is nothing to report, and true or false is the outcome of the
     * last send or edit. sendComment and updateComment both write it.
     */
    private val _commentSendSuccess: MutableState<Boolean?> = mutableStateOf(null)
    val commentSendSuccess: State<Boolean?> = _commentSendSuccess

    /**
     * In this class it is only ever set to true, on success. handleReportCommentSuccess returns it
     * to null.
     */
    private val _reportCommentSuccess: MutableState<Boolean?> = mutableStateOf(null)
    val reportCommentSuccess: State<Boolean?> = _reportCommentSuccess

    private val _commentDeleteSuccess: MutableState<Boolean?> = mutableStateOf(null)
    val commentDeleteSuccess: State<Boolean?> = _commentDeleteSuccess

    private val _postReportSuccess: MutableState<Boolean?> = mutableStateOf(null)
    val postReportSuccess: State<Boolean?> = _postReportSuccess

    private val _postDeleteSuccess = mutableStateOf<Boolean?>(null)
    val postDeleteSuccess: State<Boolean?> = _postDeleteSuccess

    /**
     * Filled by getCurrentUser once the post has loaded.
     */
    private val _personalProfile: MutableState<PersonalProfileModel?> = mutableStateOf(null)
    val personalProfile: State<PersonalProfileModel?> = _personalProfile

    /**
     * Taken from the repository's acting profile after the user loads, or replaced by
     * changeActingProfile. Its id is used to find the user's own newest comment when scrolling
     * after a send.
     */
    private val _actingProfile = mutableStateOf<Profile?>(null)
    val actingProfile: State<Profile?> = _actingProfile

    /**
     * At most one image is attached to the draft. While it is set, sendComment takes the image
     * path and ignores any link preview.
     */
    private val _currentSelectedImage = mutableStateOf<NewPostMediaModel?>(null)
    val currentSelectedImage: State<NewPostMediaModel?> = _currentSelectedImage

    /**
     * While it is set, fetchLinkData will not fetch another preview. It is cleared after a
     * successful send or by removeLinkPreview.
     */
    private val _currentLinkData = mutableStateOf<LinkModel?>(null)
    val currentLinkData: State<LinkModel?> = _currentLinkData

    private val _fetchingLinkData = mutableStateOf(false)
    val fetchingLinkData: State<Boolean> = _fetchingLinkData

    /**
     * Set before the send coroutine starts, so a second tap returns at once. It is cleared when
     * the response is handled.
     */
    private val _sendingComment = mutableStateOf(false)
    val sendingComment: State<Boolean> = _sendingComment

    private val _currentText = mutableStateOf("")
    val currentText: State<String> = _currentText

    /**
     * The comment that reportComment, deleteComment and updateComment act on. Each of them returns
     * early while it is null.
     */
    private val _selectedComment: MutableState<CommentUiState?> = mutableStateOf(null)
    val selectedComment: State<CommentUiState?> = _selectedComment

    private val _currentImageToView: MutableState<String?> = mutableStateOf(null)
    val currentImageToView: State<String?> = _currentImageToView

    var reportCommentDialogState by mutableStateOf(false)

    /**
     * Starts as null, is set to true after a mute succeeds, and handleMuteSuccess sets it to false
     * rather than null.
     */
    var muteSuccess: Boolean? by mutableStateOf(null)
        private set

    /**
     * Set to true when a mute succeeds, just before the feed refreshes.
     */
    var isLoading: Boolean by mutableStateOf(false)
        private set

    var reportPostDialogState by mutableStateOf(false)

    /**
     * Set to true after a post like or unlike succeeds.
     */
    var stateChanged: Boolean? by mutableStateOf(null)

    /**
     * These two are set by from(). They choose which feed is refreshed after a mute, and both are
     * refreshed when both are true.
     */
    private var isFromCommunity: Boolean = false
    private var isFromMyFeed: Boolean = false
    /**
     * Set by a successful send and consumed by the next comment reload, which then scrolls to the
     * new comment.
     */
    private var shouldScroll: Boolean = false

    /**
     * -1 means there is no target comment. Otherwise every comment reload scrolls to this id,
     * because it stays set until the send path overwrites it.
     */
    var commentId: Long = -1
        private set

    /**
     * An index into commentList, or -1 for no scroll. A lookup for an id that is not found also
     * gives -1.
     */
    var scrollToCommentIndex: Int by mutableStateOf(-1)

    var shouldAnimate: Boolean by mutableStateOf(false)

    /**
     * When it is set, the next send passes its id as the reply parent. It is cleared after every
     * send attempt.
     */
    var replyComment: CommentUiState? by mutableStateOf(null)

    /**
     * The id of the comment that was replied to. A successful reply sets it, and the next reload
     * uses it to scroll to that comment's newest child, then resets it to -1.
     */
    var parentScrollCommentId: Long by mutableStateOf(-1L)

    /**
     * Returns early when a post is already held, so calling it again does not refetch until
     * clearPostData. On success it launches the comment load and the user load as separate
     * coroutines, so they run side by side and can finish in either order.
     */
    fun fetchPostData(postId: Long) {
        if (post != null) return
        viewModelScope.launch {
            when (val postRepoResp = feedRepo.getPostById(id = postId)) {
                is RepositoryResult.Success -> {
                    // The success value is cast straight to PostRemoteEntity, so any other type
                    // would throw ClassCastException.
                    post = postRepoResp.value as PostRemoteEntity
                    fetchCommentForPostData()
                    getCurrentUser()
                }
                is RepositoryResult.Fail -> _errorMessage.value = createErrorMessage(
                    postRepoResp.code ?: -1,
                    postRepoResp.errorMessage ?: "Unknown error",
                )
            }
        }
    }

    /**
     * On success it sets the personal profile, then reads the acting profile from the repository's
     * state at that moment.
     */
    private fun getCurrentUser() {
        viewModelScope.launch {
            when (val currentPersonalProfileResp = personalProfileRepo.getPersonalProfile(false)) {
                is RepositoryResult.Success -> {
                    _personalProfile.value = currentPersonalProfileResp.value as PersonalProfileModel
                    _actingProfile.value = getCurrentSelectedProfile()
                }
                is RepositoryResult.Fail -> _errorMessage.value =
                    "Get user: ${createErrorMessage(currentPersonalProfileResp.code, currentPersonalProfileResp.errorMessage)}"
            }
        }
    }

    /**
     * Reads the post id when the coroutine runs and does nothing if no post is loaded. It flattens
     * the comments one level deep. For example, A (id 1, children 2 and 3) followed by B (id 4)
     * becomes the list [1, 2, 3, 4], and entries 2 and 3 get parentId 1. The children's own
     * children are not walked.
     */
    private fun fetchCommentForPostData() {
        viewModelScope.launch {
            val postId = post?.id ?: return@launch
            when (val allCommentsRepoResp = feedRepo.getCommentsForPostById(postId)) {
                is RepositoryResult.Success -> {
                    val allComments = allCommentsRepoResp.value as List<CommentModel>
                    val realList = mutableListOf<CommentUiState>()
                    allComments.forEach { commentModel ->
                        realList.add(
                            CommentUiState(
                                commentModel,
                                mutableStateOf(commentModel.interaction)
                            )
                        )
                        commentModel.children?.forEach {
                            realList.add(
                                CommentUiState(
                                    it,
                                    mutableStateOf(it.interaction),
                                    parentId = commentModel.id
                                )
                            )
                        }
                    }
                    commentList = realList

                    // Scroll to the stored comment
                    if (commentId != -1L) {
                        // If commentId is 3 in the example above, indexOfLast gives index 2. If
                        // the id is not present, the result is -1 and there is no scroll.
                        scrollToCommentIndex = commentList.indexOfLast { it.comment.id == commentId }
                        shouldAnimate = true
                    }

                    // Scroll to the last added comment.
                    if (shouldScroll) {
                        // Reset before scrolling, so that later reloads (like failures, mutes,
                        // deletes) do not scroll to the sender's comment again.
                        shouldScroll = false

                        // Reply comment was sent
                        if (parentScrollCommentId > 0) {
                            // For a reply, the last child of the parent is taken as the new reply.
                            // If the parent is not found, or its children are null, nothing is
                            // scrolled.
                            val parentComment =
                                commentList.find { it.comment.id == parentScrollCommentId }

                            // Update commentID to the last child
                            parentComment?.comment?.children?.last()?.id?.also { childId ->
                                shouldAnimate = true
                                commentId = childId
                                scrollToCommentIndex = commentList.indexOfLast { it.comment.id == childId }
                            }
                        } else {
                            // For a top-level comment, the last entry written by the acting
                            // profile is taken as the new one. If there is no such entry, both
                            // commentId and the index become -1.
                            shouldAnimate = true
                            val commentIdToScroll =
                                commentList.findLast { it.comment.author.id == _actingProfile.value?.id }?.comment?.id
                            commentId = commentIdToScroll ?: -1
                            scrollToCommentIndex =
                                commentList.indexOfLast { it.comment.author.id == _actingProfile.value?.id }
                        }
                        parentScrollCommentId = -1
                    }
                }
                is RepositoryResult.Fail ->
                    _errorMessage.value =
                        "Get comments: ${createErrorMessage(allCommentsRepoResp.code, allCommentsRepoResp.errorMessage)}"
            }
        }
    }

    /**
     * The repository receives the whole post. On success the local counts are changed without a
     * refetch.
     */
    fun postLike(post: PostRemoteEntity) {
        viewModelScope.launch {
            when (val likeRepoResp = feedRepo.likePostById(post)) {
                is RepositoryResult.Success -> {
                    stateChanged = true
                    setPostLiked()
                }
                is RepositoryResult.Fail ->
                    _errorMessage.value =
                        "Like: ${createErrorMessage(likeRepoResp.code, likeRepoResp.errorMessage)}"
            }
        }
    }

    fun postUnlike(post: PostRemoteEntity) {
        viewModelScope.launch {
            when (val unlikeRepoResp = feedRepo.unlikePostById(post)) {
                is RepositoryResult.Success -> {
                    stateChanged = true
                    setPostUnLiked()
                }
                is RepositoryResult.Fail ->
                    _errorMessage.value =
                        "Unlike: ${createErrorMessage(unlikeRepoResp.code, unlikeRepoResp.errorMessage)}"
            }
        }
    }

    /**
     * Chooses like or unlike from the row's current interaction state. A second tap before the
     * first request finishes reads the old state.
     */
    fun handleCommentLikeClicked(commentUiState: CommentUiState) {
        if (commentUiState.interaction.value.isLiked) {
            commentUnLike(commentUiState)
        } else {
            commentLike(commentUiState)
        }
    }

    /**
     * Looks up the row by id in the current commentList, not in the state that was passed in, so a
     * list reloaded during the request still gets updated. A row that was removed is skipped. A
     * negative count is floored before adding: -1 becomes 0 + 1 = 1. On failure the list is
     * reloaded to match the server.
     */
    private fun commentLike(commentUiState: CommentUiState) {
        viewModelScope.launch {
            val theComment = commentUiState.comment
            val thePostId = post?.id ?: return@launch
            when (val commentRepoResp =
                feedRepo.likeCommentByIdOnPostById(theComment.id, thePostId)) {
                is RepositoryResult.Success -> {
                    val comment =
                        commentList.firstOrNull { it.comment.id == commentUiState.comment.id }
                    // run on the MutableState writes its value, so only this row recomposes. copy
                    // keeps every field other than the two changed.
                    comment?.interaction?.run {
                        value = value.copy(
                            numLikes = value.numLikes.coerceAtLeast(0) + 1,
                            isLiked = true
                        )
                    }
                }
                is RepositoryResult.Fail -> {
                    _errorMessage.value =
                        "Comment like: ${createErrorMessage(commentRepoResp.code, commentRepoResp.errorMessage)}"
                    fetchCommentForPostData()
                }
            }
        }
    }

    /**
     * Mirrors commentLike: on success 3 likes become 2 and isLiked turns false, and on failure the
     * list is reloaded.
     */
    private fun commentUnLike(commentUiState: CommentUiState) {
        viewModelScope.launch {
            val theComment = commentUiState.comment
            val thePostId = post?.id ?: return@launch
            when (val commentRepoResp =
                feedRepo.unlikeCommentByIdOnPostById(theComment.id, thePostId)) {
                is RepositoryResult.Success -> {
                    val comment =
                        commentList.firstOrNull { it.comment.id == commentUiState.comment.id }
                    comment?.interaction?.run {
                        value = value.copy(
                            numLikes = value.numLikes.coerceAtLeast(0) - 1,
                            isLiked = false
                        )
                    }
                }
                is RepositoryResult.Fail -> {
                    _errorMessage.value =
                        "Comment unlike: ${createErrorMessage(commentRepoResp.code, commentRepoResp.errorMessage)}"
                    fetchCommentForPostData()
                }
            }
        }
    }

    /**
     * The selected comment is read before launch, so changing the selection afterwards does not
     * affect this request.
     */
    fun reportComment(reason: String) {
        val comment = _selectedComment.value ?: return
        viewModelScope.launch {
            val postId = post?.id ?: return@launch
            when (val reportCommentResp =
                feedRepo.reportCommentByIdForPostById(comment.comment.id, postId, reason)) {
                is RepositoryResult.Success -> _reportCommentSuccess.value = true
                is RepositoryResult.Fail ->
                    _errorMessage.value =
                        "Report comment: ${createErrorMessage(reportCommentResp.code, reportCommentResp.errorMessage)}"
            }
        }
    }

    /**
     * The repository receives the whole post entity. On success the comment count is lowered in
     * place (5 becomes 4), the selection is cleared and the list is reloaded.
     */
    fun deleteComment() {
        val comment = _selectedComment.value ?: return
        viewModelScope.launch {
            val postId = post
            if (postId == null) {
                _errorMessage.value = "Unknown post id"
                return@launch
            }
            when (val deleteCommentResp =
                feedRepo.deleteCommentByIdFromPostById(comment.comment.id, postId)) {
                is RepositoryResult.Success -> {
                    post?.interaction?.numComments = post?.interaction?.numComments?.minus(1) ?: 0
                    _commentDeleteSuccess.value = true
                    _selectedComment.value = null
                    fetchCommentForPostData()
                }
                is RepositoryResult.Fail ->
                    _errorMessage.value =
                        "Delete comment: ${createErrorMessage(deleteCommentResp.code, deleteCommentResp.errorMessage)}"
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Builds a new InteractionModel and reassigns post, so observers see the change: 7 likes
     * become 8. copy on a null post leaves post as null.
     */
    private fun setPostLiked() {
        post = post.run {
            this?.copy(
                interaction = InteractionModel(
                    numLikes = (post?.interaction?.numLikes ?: 0) + 1,
                    numComments = post?.interaction?.numComments ?: 0,
                    isLiked = true
                )
            )
        }
    }

    /**
     * The count is floored at zero, so 0 likes stay at 0 rather than becoming -1.
     */
    private fun setPostUnLiked() {
        post = post.run {
            this?.copy(
                interaction = InteractionModel(
                    numLikes = ((post?.interaction?.numLikes ?: 0) - 1).coerceAtLeast(0),
                    numComments = post?.interaction?.numComments ?: 0,
                    isLiked = false
                )
            )
        }
    }

    /**
     * Uses the text argument, not currentText. An image takes priority over link data. Either path
     * passes the reply parent's id, or null when the comment is not a reply.
     */
    fun sendComment(text: String) {
        if (_sendingComment.value) return
        _sendingComment.value = true
        viewModelScope.launch {
            val postId = post
            if (postId == null) {
                _errorMessage.value = "Unknown post id"
                _sendingComment.value = false
            } else {
                handleSendCommentResponse(
                    if (_currentSelectedImage.value == null) {
                        val currentLinkData = _currentLinkData.value
                        val replyId = replyComment?.comment?.id
                        feedRepo.addCommentToPostById(
                            postId,
                            text,
                            currentLinkData,
                            replyId,
                        )
                    } else {
                        val selectedFile = _currentSelectedImage.value
                        val uri = selectedFile?.contentMediaUri
                        val replyId = replyComment?.comment?.id
                        feedRepo.addCommentWithImageToPostById(
                            postId,
                            text,
                            uri,
                            replyId,
                        )
                    }
                )
            }
            // Runs after handleSendCommentResponse, which has already read replyComment to set
            // parentScrollCommentId. Because of that order, clearing it here does not lose the
            // reply scroll.
            replyComment = null
        }


    }

    /**
     * On success it raises the post's comment count by one, clears the draft text, image and link,
     * and sets the scroll flags. For example, replying to comment 10 sets parentScrollCommentId to
     * 10, so the reload below scrolls to comment 10's last child. Both outcomes clear the sending
     * flag and reload the comments.
     */
    private fun handleSendCommentResponse(repoResp: RepositoryResult<*>) {
        when (repoResp) {
            is RepositoryResult.Success -> {
                post?.run {
                    interaction?.numComments = interaction?.numComments?.plus(1) ?: 0
                }
                _currentLinkData.value = null
                _currentSelectedImage.value = null
                _commentSendSuccess.value = true
                _currentText.value = ""
                shouldScroll = true

                replyComment?.run {
                    parentScrollCommentId = this.comment.id
                }
            }
            is RepositoryResult.Fail -> {
                _errorMessage.value = "Send comment: ${createErrorMessage(repoResp.code, repoResp.errorMessage)}"
                _commentSendSuccess.value = false
            }
        }
        _sendingComment.value = false
        fetchCommentForPostData()
    }

    /**
     * Does nothing if no comment is selected or the text has not changed. On success it updates
     * the row locally instead of reloading.
     */
    fun updateComment(text: String) {
        val comment = _selectedComment.value ?: return
        if (comment.comment.text == text) return
        viewModelScope.launch {
            val postId = post
            if (postId == null) {
                _errorMessage.value = "Unknown post id"
                return@launch
            }
            when (val updateCommentResp =
                feedRepo.updateCommentByIdForPostById(
                    commentId = comment.comment.id,
                    postId = postId.id,
                    text = text,
                    null,
                )) {
                is RepositoryResult.Success -> {
                    val comments = commentList.toMutableList()
                    val commentUiState =
                        comments.find { it.comment.id == comment.comment.id }?.run {
                            copy(comment = this.comment.copy(text = text))
                        }
                    if (commentUiState != null) {
                        // replaceAll swaps every element equal to the selected entry, so the edit
                        // shows only while the selected entry still equals the list's entry.
                        Collections.replaceAll(comments, comment, commentUiState)
                        commentList = comments
                    }
                    _commentSendSuccess.value = true
                }
                is RepositoryResult.Fail -> {
                    _errorMessage.value =
                        "Update comment: ${createErrorMessage(updateCommentResp.code, updateCommentResp.errorMessage)}"
                    _commentSendSuccess.value = false
                }
            }
        }
    }

    /**
     * Calls the repository directly, without a coroutine. On success it rebuilds the comment list
     * for the new acting profile.
     */
    fun changeActingProfile(id: Long) {
        when (val changeProfileResp = personalProfileRepo.changeActingProfileById(id)) {
            is RepositoryResult.Success -> {
                _actingProfile.value = changeProfileResp.value as Profile
                fetchCommentForPostData()
            }
            is RepositoryResult.Fail ->
                _errorMessage.value =
                    "Change profile error: ${createErrorMessage(changeProfileResp.code, changeProfileResp.errorMessage)}"
        }
    }

    /**
     * Acts on the given id, not on the loaded post. The error is set without a prefix.
     */
    fun reportPostById(postId: Long, reason: String) {
        viewModelScope.launch {
            when (val postRepoResp = feedRepo.reportPostById(postId, reason)) {
                is RepositoryResult.Success -> {
                    _postReportSuccess.value = true
                }
                is RepositoryResult.Fail -> {
                    _errorMessage.value =
                        createErrorMessage(postRepoResp.code, postRepoResp.errorMessage)
                }
            }
        }
    }

    fun deletePostById(postId: Long) {
        viewModelScope.launch {
            when (val postRepoResp = feedRepo.deletePostById(postId)) {
                is RepositoryResult.Success -> {
                    _postDeleteSuccess.value = true
                }

                is RepositoryResult.Fail -> {
                    _errorMessage.value =
                        createErrorMessage(postRepoResp.code, postRepoResp.errorMessage)
                }
            }
        }
    }

    fun setText(text: String) {
        _currentText.value = text
    }

    /**
     * Reads the repository's acting profile value at the moment of the call; it does not stay in
     * sync afterwards.
     */
    private fun getCurrentSelectedProfile(): Profile? = personalProfileRepo.actingProfile.value

    /**
     * This and the handle methods below return their flag to null. That lets the UI react once to
     * each outcome and see the next one.
     */
    fun handlePostReport() {
        _postReportSuccess.value = null
    }

    fun handlePostDelete() {
        _postDeleteSuccess.value = null
    }

    fun handleCommentSendSuccess() {
        _commentSendSuccess.value = null
    }

    fun handleReportCommentSuccess() {
        _reportCommentSuccess.value = null
    }

    fun handleDeleteCommentSuccess() {
        _commentDeleteSuccess.value = null
    }

    /**
     * Allows the next fetchPostData call to load again.
     */
    fun clearPostData() {
        post = null
    }

    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Replaces the post wholesale and does not reload the comments.
     */
    fun updatePostFromEdit(post: PostRemoteEntity) {
        this.post = post
    }

    /**
     * Skips the call while a fetch is running or a preview is already held, so a new URL cannot
     * replace the preview until removeLinkPreview. Failures are silently dropped, and the fetching
     * flag is cleared either way.
     */
    fun fetchLinkData(url: String) {
        if (_fetchingLinkData.value || _currentLinkData.value != null) return
        _fetchingLinkData.value = true
        viewModelScope.launch {
            when (val getLinkDataResp = feedRepo.getLinkData(url)) {
                is RepositoryResult.Success -> _currentLinkData.value = (getLinkDataResp.value as LinkResponseModel).link
                else -> Unit
            }
            _fetchingLinkData.value = false
        }
    }

    /**
     * Replaces any image already chosen, since the draft holds only one.
     */
    fun addMediaToList(mediaModel: NewPostMediaModel) {
        _currentSelectedImage.value = mediaModel
    }

    fun removeLinkPreview() {
        _currentLinkData.value = null
    }

    fun removeCurrentImage() {
        _currentSelectedImage.value = null
    }

    fun setSelectedComment(comment: CommentUiState?) {
        _selectedComment.value = comment
    }

    fun setCurrentImageToView(imageUrl: String?) {
        _currentImageToView.value = imageUrl
    }

    /**
     * Does nothing for a null user. On failure it falls back to a default message. On success it
     * refreshes the feed or feeds that match how the screen was opened, then sets muteSuccess.
     */
    fun muteProfile(user: ShallowProfileRemoteEntity?) {
        user?.let {
            viewModelScope.launch {
                val muteUserResp = profileRepo.muteUser(it)
                if (muteUserResp is RepositoryResult.Fail) {
                    _errorMessage.value = createErrorMessage(
                        muteUserResp.code,
                        muteUserResp.errorMessage ?: "Error blocking profile",
                    )
                    return@launch
                }
                if (muteUserResp is RepositoryResult.Success) {
                    isLoading = true

                    if (isFromMyFeed) {
                        feedRepo.refreshMyFeed()
                    }
                    if (isFromCommunity) {
                        feedRepo.refreshCommunityPage()
                    }
                    muteSuccess = true
                }
            }
        }
    }

    /**
     * If the muted user is the post's author, it acts like muteProfile. Otherwise it only reloads
     * the comments.
     */
    fun muteProfileFromComment(user: ShallowProfileRemoteEntity?) {
        user?.let {
            viewModelScope.launch {
                val muteUserResp = profileRepo.muteUser(it)
                if (muteUserResp is RepositoryResult.Fail) {
                    _errorMessage.value = createErrorMessage(
                        muteUserResp.code,
                        muteUserResp.errorMessage ?: "Error blocking profile",
                    )
                    return@launch
                }
                if (muteUserResp is RepositoryResult.Success) {
                    if (user.id == post?.author?.id) {
                        isLoading = true
                        if (isFromMyFeed) {
                            feedRepo.refreshMyFeed()
                        }
                        if (isFromCommunity) {
                            feedRepo.refreshCommunityPage()
                        }
                        muteSuccess = true
                    } else {
                        fetchCommentForPostData()
                    }
                }

            }
        }
    }

    fun handleMuteSuccess() {
        muteSuccess = false
    }

    /**
     * Must be called before a mute for the right feeds to be refreshed.
     */
    fun from(fromCommunity: Boolean, fromMyFeed: Boolean) {
        isFromCommunity = fromCommunity
        isFromMyFeed = fromMyFeed
    }

    /**
     * Must be set before the comments load, because fetchCommentForPostData reads it when the load
     * finishes.
     */
    fun storeCommentId(commentId: Long) {
        this.commentId = commentId
    }

    fun onReplyClicked(comment: CommentUiState) {
        replyComment = comment
    }

    fun cancelReply() {
        replyComment = null
    }

    /**
     * Resets the index only. commentId stays set, so the next reload computes the same target
     * again.
     */
    fun clearScrollToIndexState() {
        this.scrollToCommentIndex = -1
    }

    /**
     * interaction is a separate MutableState so that a like updates one row without rebuilding the
     * list. parentId is -1 for top-level comments and the parent's id for their children.
     */
    data class CommentUiState(
        val comment: CommentModel,
        val interaction: MutableState<CommentInteractionModel>,
        val parentId: Long = -1,
    )

}
