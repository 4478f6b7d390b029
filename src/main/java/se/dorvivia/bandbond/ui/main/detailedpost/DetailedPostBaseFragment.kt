/*
 * Shows one post from an activity-scoped DetailedPostViewModel in full: its header, title and
 * text, band tags, a like and comment bar and, when the post type is not "imported", a comment
 * list with an input row. The hosting subclass must call initArgs and setupViews before
 * onViewCreated runs, because the lateinit views and state they set are read there. onViewCreated
 * builds the comment adapter, paints the post through updatePostUi, registers LiveData observers
 * and click listeners, then calls getCurrentUser. User actions go to the view model, and the
 * matching success LiveData values come back to observers here, which update the UI and hand each
 * event back through the view model's handle methods. updatePostUi picks colour fields from the
 * author id first, and the later painting steps read those fields.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.CommentModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.databinding.DialogEditTextBinding
import se.dorvivia.bandbond.ui.adapters.CommentAdapter
import se.dorvivia.bandbond.ui.interfaces.PostOptionDialogListener
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListFragmentArgs
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel
import se.dorvivia.bandbond.ui.utils.BaseFragment
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostSheetDialog
import se.dorvivia.bandbond.ui.utils.dialogs.PostOptionSheetDialog
import se.dorvivia.bandbond.ui.utils.dialogs.SelectProfileSheetDialog
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.utils.getThumbnailPath
import se.dorvivia.bandbond.utils.makeLinks
import se.dorvivia.bandbond.utils.PostUIHelper
import timber.log.Timber

/**
 * Also acts as the listener for PostOptionSheetDialog's report, delete, edit and show-original
 * actions, and as the EditPostSheetDialog callback that receives edited text.
 */
open class DetailedPostBaseFragment : BaseFragment(), PostOptionDialogListener,
    EditPostSheetDialog.EditPostCallBack {

    /**
     * Scoped to the activity, so the post must already be in viewModel.post before this fragment
     * opens; the fragment only reads it and never loads it.
     */
    val viewModel: DetailedPostViewModel by activityViewModels()

    /**
     * Assigned only in initArgs and read in loadCommentDataToAdapter, so a comment list arriving
     * before initArgs has run throws UninitializedPropertyAccessException.
     */
    private lateinit var detailedPostState: DetailedPostViewModel.State
    /**
     * One-shot flag. It is set by initArgs for the COMMENT state and by a finished comment send,
     * and the commentList observer clears it after scrolling to the bottom once.
     */
    private var scrollToCommentBottom = false

    /**
     * Created only for posts whose type is not "imported"; loadCommentDataToAdapter checks
     * isInitialized so imported posts skip it.
     */
    lateinit var commentAdapter: CommentAdapter
    private lateinit var btnMore: ImageView
    private lateinit var socialBar: View
    private lateinit var content: View
    private lateinit var scrollView: NestedScrollView
    private lateinit var commentInputView: View
    private lateinit var commentListView: View
    private lateinit var postHeader: View

    private lateinit var exclusiveHeader: TextView
    /**
     * When true, the band-name exclusiveHeader replaces the regular post header, and the more
     * button is hidden for posts whose author id is 1.
     */
    private var fromExclusive: Boolean = false

    /**
     * Colour resource ids, with -1 meaning unset. updatePostUi always sets backgroundColor and
     * itemColor but sets textColor only for authors other than id 1. For an id-1 author it can
     * therefore stay -1, and setPostTextContent then falls back to itemColor.
     */
    private var backgroundColor: Int = -1
    private var itemColor: Int = -1
    private var textColor: Int = -1
    private lateinit var postTitle: TextView
    private lateinit var tagContainer: View
    private lateinit var tagText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setToolbarTitle("")
        setToolbarTransparent(true)
        setNavBarVisible(false)
        // Without a post there is nothing to show: the fragment pops itself off the back stack and
        // returns no view.
        if (viewModel.post.value == null) {
            showErrorMessage("Could not load post")
            findNavController()
                .popBackStack()
            return null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Checks the post again and pops back with the same error if it is missing.
        if (viewModel.post.value != null) {
            val p = viewModel.post.value!!
            // Imported posts get no adapter and no comment fetch, and updatePostUi hides both
            // comment areas for them.
            if (p.type != "imported") {
                commentAdapter = CommentAdapter(
                    ::onCommentClicked,
                    ::onCommentLikeClick,
                    ::onCommentLikeAmountClicked,
                    ::onCommentReportClicked,
                    ::onCommentEditClicked,
                    ::onCommentDeleteClicked
                )
                commentListView.findViewById<RecyclerView>(R.id.commentList)
                    .run {
                        this.adapter = commentAdapter
                    }
                // The fetched comments come back through the commentList observer that
                // initObservers registers.
                viewModel.fetchCommentForPostData()
            }
            // This also binds the social bar's count views that setCommentAmountText checks with
            // isInitialized; until it runs, comment counts are silently skipped.
            updatePostUi(viewModel.post.value!!)
            initObservers()
            initClickListeners()
            viewModel.getCurrentUser()

        } else {
            showErrorMessage("Could not load post")
            findNavController()
                .popBackStack()
        }
    }

    /**
     * COMMENT makes the first comment list update scroll to the bottom. It also makes every update
     * call scrollToCommentsTop inside loadCommentDataToAdapter, before that bottom scroll.
     */
    fun initArgs(detailedPostState: DetailedPostViewModel.State, fromExclusive: Boolean = false) {
        this.detailedPostState = detailedPostState
        this.fromExclusive = fromExclusive
        scrollToCommentBottom = detailedPostState == DetailedPostViewModel.State.COMMENT
    }

    /**
     * Each layout passed in is searched by id later. commentInputLayout needs edtTxtCommentInput,
     * btnSendComment, btnCancelEdit, grpComment, grpAnonCommenter, txtLinkSignUp, imgUserAvatar
     * and txtUsername. commentListLayout needs commentList, and tagContainer needs tagText and
     * imgTag.
     */
    fun setupViews(
        commentInputLayout: View,
        commentListLayout: View,
        btnMore: ImageView,
        socialBar: View,
        content: View,
        scrollView: NestedScrollView,
        exclusiveHeader: TextView,
        postHeader: View,
        postTitle: TextView,
        tagContainer: View
    ) {
        commentInputView = commentInputLayout
        commentListView = commentListLayout
        this.btnMore = btnMore
        this.socialBar = socialBar
        this.content = content
        this.scrollView = scrollView
        this.exclusiveHeader = exclusiveHeader
        this.postHeader = postHeader
        this.postTitle = postTitle
        this.tagContainer = tagContainer
        tagText = tagContainer.findViewById(R.id.tagText)
    }

    private fun initObservers() {
        // Enter is handled on key release by clicking the send button, so it runs whichever
        // handler is currently set (new comment or update). Other key events return false and pass
        // through.
        commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput).setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                commentInputView.findViewById<ImageView>(R.id.btnSendComment).performClick()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        // Non-null messages are shown once and then handed back through handleErrorMessage; null
        // values are ignored.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        })
        // Each non-null profile rebuilds the commenter area: either the input with avatar and
        // name, or the sign-up prompt.
        viewModel.personalProfile.observe(viewLifecycleOwner, {
            it?.run {
                updateCurrentUserUi(this)
            }
        })
        // On every list update the count comes from the list size, not from the post's
        // interaction. For example, 4 items gives the plural_comments text for 4. The swipe helper
        // is also attached again each time.
        viewModel.commentList.observe(viewLifecycleOwner, {
            it?.run {
                loadCommentDataToAdapter(this)
                initSwipeCallback()
                setCommentAmountText(this.size)
                if (scrollToCommentBottom) {
                    scrollToCommentsBottom()
                    scrollToCommentBottom = false
                }
            }
        })
        // false means the unlike failed: resetPostUnLiked puts the filled heart back. true shows
        // the empty heart. In both cases the count is read from viewModel.post, so it shows
        // whatever the view model holds after the call.
        viewModel.postUnLikeSuccess.observe(viewLifecycleOwner, {
            it?.run {
                Timber.d("postUnlike Success")
                if (!this) {
                    resetPostUnLiked()
                    viewModel.handlePostUnLiked()
                } else {
                    Timber.d("post unlike success: set heart false")
                    setHeartLiked(false)
                    setLikedAmountText(viewModel.post.value?.interaction?.numLikes)
                }
                viewModel.handlePostUnLiked()
            }
        })
        // Mirrors the unlike observer. false reverts to the empty heart through resetPostLiked,
        // and true keeps the filled heart and refreshes the count from viewModel.post.
        viewModel.postLikeSuccess.observe(viewLifecycleOwner, {
            it?.run {
                Timber.d("postLike Success")
                if (!this) {
                    resetPostLiked()
                    viewModel.handlePostLiked()
                } else {
                    Timber.d("post unlike success: set heart true")

                    setHeartLiked(true)
                    Timber.d("Post like done; set new value: ${viewModel.post.value?.interaction?.numLikes}")
                    setLikedAmountText(viewModel.post.value?.interaction?.numLikes)
                }
                viewModel.handlePostLiked()
            }
        })
        // Serves both new and edited comments. On true the input is cleared and returns to
        // new-comment mode. Whatever the value, the list is fetched again and the send button that
        // sendNewComment or updateComment dimmed is enabled again.
        viewModel.commentSendSuccess.observe(viewLifecycleOwner, {
            it?.let {
                if (it) {
                    commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput).setText("")
                    setCommentSendButtonNewComment()
                    commentInputView.findViewById<ImageView>(R.id.btnCancelEdit).visibility = View.GONE
                }
                scrollToCommentBottom = true
                viewModel.fetchCommentForPostData()
                commentInputView.findViewById<ImageView>(R.id.btnSendComment).apply {
                    alpha = 1F
                    isClickable = true
                }
                commentInputView.findViewById<ImageView>(R.id.btnSendComment).clearFocus()
                closeKeyBoard()
                // Falls back to 1 when the post or its interaction is null.
                setCommentAmountText(viewModel.post.value?.interaction?.numComments ?: 1)
                viewModel.handleCommentSendSuccess()
                sendCommendAddEvent(viewModel.post.value?.id)
            }
        })
        // The dialog and handleReportCommentSuccess run only for true; a false value stays in the
        // LiveData unhandled.
        viewModel.reportCommentSuccess.observe(viewLifecycleOwner, {
            it?.let {
                if (it) {
                    showInfoDialog(
                        getString(R.string.report_comment_title),
                        "Report was received successfully",
                        null
                    )
                    viewModel.handleReportCommentSuccess()
                }
            }
        })
        // The count is re-read from the post's interaction, falling back to 0. The list itself is
        // not fetched again here.
        viewModel.commentDeleteSuccess.observe(viewLifecycleOwner, {
            it?.let {
                if (it) {
                    showInfoDialog(
                        null,
                        "Comment deleted",
                        null
                    )
                    setCommentAmountText(viewModel.post.value?.interaction?.numComments ?: 0)
                    viewModel.handleDeleteCommentSuccess()
                }
            }
        })
        // Uses the first image whose type is "profile". If there is none, a null url goes to
        // getThumbnailPath and Glide falls back to the avatar drawable.
        viewModel.actingProfile.observe(viewLifecycleOwner, {
            it?.let {
                Timber.d("change to acting profile: $it")
                setCurrentProfileImage(it.images?.firstOrNull { image -> image.type == "profile" }?.url)
                setCurrentUserName(it.name)
            }
        })
        // A successful delete leaves the screen; handlePostDelete runs for both true and false.
        viewModel.postDeleteSuccess.observe(viewLifecycleOwner, {
            it?.let {
                if (it) {
                    findNavController().popBackStack()
                }
                viewModel.handlePostDelete()
            }
        })
        viewModel.postReportSuccess.observe(viewLifecycleOwner, {
            it?.run {
                if (this) {
                    showInfoDialog(getString(R.string.report_post_title), getString(R.string.reported), null)
                }
                viewModel.handlePostReport()
            }
        })
    }

    /**
     * Open for subclasses. An override that skips super leaves the send button and the cancel-edit
     * button without listeners.
     */
    open fun initClickListeners() {
        setCommentSendButtonNewComment()
        commentInputView.findViewById<ImageView>(R.id.btnCancelEdit).setOnClickListener {
            commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput).setText("")
            setCommentSendButtonNewComment()
            it.visibility = View.GONE
        }
        // The detail screen has no list position, so 0 is passed.
        btnMore.setOnClickListener {
            viewModel.post.value?.let {
                onMoreOptionClicked(it, 0)
            }
        }
    }

    /**
     * The third argument is true when the post source type is youtube, twitter, instagram or
     * facebook. Passing this routes the sheet's choices back to onReportClicked, onDeleteClicked,
     * onEditClicked and onShowOriginalClicked.
     */
    open fun onMoreOptionClicked(post: PostRemoteEntity, position: Int) {
        PostOptionSheetDialog(
            position,
            post,
            post.source?.type in listOf("youtube", "twitter", "instagram", "facebook"),
            this,
            ::sendEventToFirebase,
            false
        ).show(parentFragmentManager, "post-options")
    }

    /**
     * The send button has one listener at a time. Edit mode swaps it for
     * setCommentSendButtonUpdateComment, and cancelling or a successful send swaps it back here.
     */
    private fun setCommentSendButtonNewComment() {
        commentInputView.findViewById<ImageView>(R.id.btnSendComment)
            .setOnClickListener {
                sendNewComment()
            }
    }

    /**
     * The comment id is captured in the listener, so a later edit of another comment replaces it.
     */
    private fun setCommentSendButtonUpdateComment(commentId: Long) {
        commentInputView.findViewById<ImageView>(R.id.btnSendComment)
            .setOnClickListener {
                updateComment(commentId)
            }
    }

    /**
     * Blank input only shows an error. Otherwise the send button is dimmed to 0.5 and made
     * unclickable until the commentSendSuccess observer restores it, and the trimmed text is sent
     * (e.g. "  hi  " becomes "hi").
     */
    private fun updateComment(commentId: Long) {
        commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput)
            .run {
                if (!this.text.isNullOrBlank()) {
                    commentInputView.findViewById<ImageView>(R.id.btnSendComment).apply {
                        alpha = 0.5F
                        isClickable = false
                    }
                    viewModel.updateComment(
                        commentId,
                        commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput).text.toString().trim()
                    )
                } else {
                    showErrorMessage("Comment can not be empty")
                }
            }
    }

    /**
     * Same guard and button dimming as updateComment, but creates a new comment for the post
     * through viewModel.sendComment.
     */
    private fun sendNewComment() {
        commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput)
            .run {
                if (!this.text.isNullOrBlank()) {
                    commentInputView.findViewById<ImageView>(R.id.btnSendComment).apply {
                        alpha = 0.5F
                        isClickable = false
                    }
                    viewModel.sendComment(
                        commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput).text.toString().trim()
                    )
                } else {
                    showErrorMessage("Comment can not be empty")
                }
            }
    }

    /**
     * Built once per fragment instance and kept across list updates.
     */
    private lateinit var swipeCallback: ItemTouchHelper.SimpleCallback
    private var swipeHelper: ItemTouchHelper? = null
    /**
     * Runs on every comment list update. After the first call it only re-attaches the existing
     * helper to the current commentList instead of building a new one.
     */
    private fun initSwipeCallback() {
        if (swipeHelper != null) {
            swipeHelper?.attachToRecyclerView(commentListView.findViewById(R.id.commentList))
            return
        }
        // Drag flags 0 and swipe LEFT only. onSwiped redraws the swiped row in place with
        // notifyItemChanged, so the list data never changes on a swipe.
        swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                commentListView.findViewById<RecyclerView>(R.id.commentList).adapter
                    ?.notifyItemChanged(viewHolder.adapterPosition)
            }
        }
        swipeHelper = ItemTouchHelper(swipeCallback)
        swipeHelper?.attachToRecyclerView(commentListView.findViewById(R.id.commentList))
    }

    /**
     * Updates the adapter's copy of the comment found by id before the view model reports back.
     * For example, liked with 5 likes becomes unliked with 4, and not liked with 5 becomes liked
     * with 6. The like event is sent only when liking. If no comment matches or its interaction is
     * null, nothing changes, but every row is still redrawn.
     */
    private fun onCommentLikeClick(comment: CommentModel) {
        commentAdapter.currentList.find { it.id == comment.id }?.let {
            it.interaction?.run {
                if (isLiked) {
                    viewModel.commentUnLike(comment)
                    numLikes -= 1
                } else {
                    viewModel.commentLike(comment)
                    numLikes += 1
                    sendCommentLikeEvent(viewModel.post.value?.id)

                }
                isLiked = !isLiked
            }
        }
        commentAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the list of profiles that liked this comment, passing the comment id, the COMMENT
     * display state and the post id. popUpTo detailedPostFragment, not inclusive, keeps this
     * screen under the new one.
     */
    private fun onCommentLikeAmountClicked(comment: CommentModel) {
        viewModel.post.value?.let {
            val options = NavOptions.Builder()
                .setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out)
                .setPopEnterAnim(android.R.anim.fade_in)
                .setPopExitAnim(android.R.anim.fade_out)
                .setPopUpTo(R.id.detailedPostFragment, false)
                .build()
            findNavController()
                .navigate(
                    R.id.shallowProfileListFragment,
                    ShallowProfileListFragmentArgs(
                        comment.id,
                        ShallowProfileListViewModel.DisplayState.COMMENT,
                        it.id
                    ).toBundle(),
                    options
                )
        } ?: showErrorMessage("Invalid post id")
    }

    /**
     * Asks for a free-text reason in a dialog. Only the positive button reports, with the trimmed
     * text; the result comes back through reportCommentSuccess.
     */
    private fun onCommentReportClicked(comment: CommentModel) {
        val binding = DialogEditTextBinding.inflate(layoutInflater)
        AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setTitle(getString(R.string.report_comment_title))
            .setPositiveButton(R.string.report) { _, _ ->
                viewModel.reportComment(comment, binding.edtTxt.text.toString().trim())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Enters edit mode by copying the comment text into the input, pointing the send button at
     * this comment's id and showing the cancel button.
     */
    private fun onCommentEditClicked(comment: CommentModel) {
        commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput).setText(comment.text)
        setCommentSendButtonUpdateComment(comment.id)
        setButtonCancelEditVisible()
    }

    /**
     * Sets visibility from fromExclusive and the post type, chooses the colour fields from the
     * author id, then paints the title header, social bar, text, header and tags. The colour
     * fields must be set before these painters run because they read them.
     */
    open fun updatePostUi(post: PostRemoteEntity) {
        exclusiveHeader.visibility = if (fromExclusive) View.VISIBLE else View.GONE
        postHeader.visibility = if (!fromExclusive) View.VISIBLE else View.GONE
        // Hidden only when both conditions hold; a regular post by author id 1 still shows the
        // button.
        btnMore.visibility = if (
            fromExclusive &&
            post.author?.id == 1L
        ) View.GONE else View.VISIBLE


        if (post.type == "imported") {
            commentInputView.visibility = View.GONE
            commentListView.visibility = View.GONE
        } else {
            commentInputView.visibility = View.VISIBLE
            commentListView.visibility = View.VISIBLE
        }
        // Author id 1 gets a black background with white items. Any other author gets white, cold
        // gray and black text.
        if (post.author?.id == 1L) {
            backgroundColor = R.color.colorBlack
            itemColor = R.color.colorWhite
        } else {
            backgroundColor = R.color.colorWhite
            itemColor = R.color.colorColdGray
            textColor = R.color.colorBlack
        }
        if (fromExclusive) {
            setHeaderTitle(post)
        }
        setPostSocialBar(post)
        setPostTextContent(post)
        setPostHeader(post)
        setTags(post.tags)
    }


    /**
     * Joins band names with ", ", so bands A and B give "A, B", and turns each name into a link
     * that opens that band's profile. The container shows only for non-empty text, so an empty
     * band list hides it. It also hides when tags or bands are null. On the black background the
     * text and tag icon turn white.
     */
    private fun setTags(tags: TagModel?) {
        Timber.d("Tags: $tags")
        tags?.run {
            tagText.text = ""
           bands?.let {
               tagText.text = it.joinToString(", ") { band ->
                   band.name
               }
               tagText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
               it.forEach { itBand ->
                   tagText.makeLinks(
                       false,
                       itBand.name to View.OnClickListener {
                           onTagClicked(itBand.id)
                       }
                   )
               }
               tagContainer.visibility =
                   if (tagText.text.isNotEmpty()) View.VISIBLE else View.GONE
               tagContainer.setBackgroundResource(backgroundColor)
               if (backgroundColor == R.color.colorBlack) {
                   tagText.setTextColor(
                       ContextCompat.getColor(
                           requireContext(),
                               R.color.colorWhite
                       )
                   )
                    tagContainer.findViewById<ImageView>(R.id.imgTag).setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorWhite
                        )
                    )
               }
           } ?: run {
               tagContainer.visibility = View.GONE
           }
        } ?: run {
            tagContainer.visibility = View.GONE
        }
    }

    /**
     * Tags are always bands here, so the profile type is "band".
     */
    internal fun onTagClicked(tagId: Long) {
        navigateProfile(tagId, "band")
    }

    /**
     * Used only for exclusive posts. With no bands, or null tags, the header falls back to the
     * category title and then to "Interview".
     */
    private fun setHeaderTitle(post: PostRemoteEntity) {
        post.tags?.bands?.let {
            if (it.isNotEmpty()) {
                // For example, bands A, B and C give "A, B, C", which becomes "A, B & C"; a single
                // band "A" has no comma and stays as it is.
                val result = it.map {band -> band.name }.joinToString(
                    prefix = "",
                    separator = ", "
                )
                // Replace the last comma with an ampersand
                exclusiveHeader.text = result.replace(Regex("(,)(?!.*\\1)"), " &")
            } else {
                exclusiveHeader.text = post.category?.title ?: "Interview"
            }
        } ?: run {
            exclusiveHeader.text = post.category?.title ?: "Interview"
        }
    }

    /**
     * Imported posts get no social bar. Others get the chosen background, and setSocial binds and
     * fills the counts and buttons.
     */
    private fun setPostSocialBar(post: PostRemoteEntity) {
        Timber.d("post type: ${post.type}")
        if (post.type != "imported") {
            socialBar.let {
                it.visibility = View.VISIBLE
                it.setBackgroundResource(backgroundColor)
                setSocial(post)
            }
        } else {
            socialBar.visibility = View.GONE
        }
    }

    /**
     * The only place the four social lateinits are assigned, so for imported posts they stay unset
     * and code touching them must check first.
     */
    private fun setSocial(post: PostRemoteEntity) {
        postLikedAmount = socialBar.findViewById(R.id.txtPostLikesAmount)
        postCommentAmount = socialBar.findViewById(R.id.txtPostCommentAmount)
        buttonPostLike = socialBar.findViewById(R.id.btnPostLike)
        buttonPostComment = socialBar.findViewById(R.id.btnPostComment)
        setPostLiked(post)
        setPostComment(post)
        updateDivider()
    }

    /**
     * The divider between the counts shows only when both are visible. For example, 3 likes and 0
     * comments hides the comment count and therefore the divider.
     */
    private fun updateDivider() {
        socialBar.findViewById<View>(R.id.amountDivider).run {
           visibility = if (postLikedAmount.visibility == View.VISIBLE &&
               postCommentAmount.visibility == View.VISIBLE
           ) {
               View.VISIBLE
           } else {
               View.GONE
           }
        }
    }

    /**
     * Null interaction just hides the like count and sets no listeners. The button reads isLiked
     * at click time, where null counts as not liked. It flips the heart at once, and the like and
     * unlike observers then keep or revert it.
     */
    private fun setPostLiked(post: PostRemoteEntity) {
        post.interaction?.run {
            setHeartLiked(this.isLiked)
            setLikedAmountText(numLikes)
            postLikedAmount.setOnClickListener {
                onGoToLikeClicked(post)
            }
            buttonPostLike.setOnClickListener {
                if (isLiked == true) {
                    setHeartLiked(false)
                    viewModel.postUnLike(post)
                } else {
                    setHeartLiked(true)
                    viewModel.postLike(post)
                }
            }
        } ?: hideLiked()
    }

    /**
     * Opens the list of profiles that liked the post with the POST state, passing -1 where the
     * comment flow passes a comment id.
     */
    private fun onGoToLikeClicked(post: PostRemoteEntity) {
        findNavController()
            .navigate(
                R.id.shallowProfileListFragment,
                ShallowProfileListFragmentArgs(
                    -1,
                    ShallowProfileListViewModel.DisplayState.POST,
                    post.id
                ).toBundle(),
                getNavOptions()
            )
    }

    /**
     * Null or non-positive counts hide the text. Otherwise plural_likes is picked by quantity, so
     * 1 and 5 can use different forms.
     */
    private fun setLikedAmountText(numLikes: Int?) {
        if (numLikes != null && numLikes > 0) {
            postLikedAmount.text = resources.getQuantityString(
                R.plurals.plural_likes,
                numLikes,
                numLikes
            )
            postLikedAmount.visibility = View.VISIBLE
        } else {
            hideLiked()
        }
        updateDivider()
    }

    /**
     * Tapping the count scrolls to the top of the comments. The comment button scrolls to the
     * bottom, focuses the input and opens the keyboard. Null interaction hides the count and sets
     * no listeners.
     */
    private fun setPostComment(post: PostRemoteEntity) {
        post.interaction?.run {
            setCommentAmountText(this.numComments)
            postCommentAmount.setOnClickListener {
                scrollToCommentsTop()
            }
            buttonPostComment.setOnClickListener {
                scrollToCommentsBottom()
                commentInputView.findViewById<EditText>(R.id.edtTxtCommentInput)
                    .run {
                        this.requestFocus()
                        this@DetailedPostBaseFragment.showKeyBoard(
                            this
                        )
                    }
            }
        } ?: hideComment()
    }


    /**
     * The guard covers imported posts and any call before setSocial has run. Zero or a negative
     * count hides the text.
     */
    private fun setCommentAmountText(numComments: Int) {
        if (::postCommentAmount.isInitialized) {
            if (numComments > 0) {
                postCommentAmount.visibility = View.VISIBLE
                postCommentAmount.text =
                    resources.getQuantityString(R.plurals.plural_comments, numComments, numComments)
            } else {
                hideComment()
            }
            updateDivider()
        }
    }

    /**
     * Bound only by setPostHeader, and only while postHeader is visible, so they stay unset for
     * exclusive posts.
     */
    private lateinit var postHeaderTitle: TextView
    private lateinit var postHeaderSubTitle: TextView
    private lateinit var postHeaderIcon: ImageView
    private lateinit var postHeaderDate: TextView
    private lateinit var postHeaderVerifiedIcon: ImageView

    private lateinit var postLikedAmount: TextView
    private lateinit var postCommentAmount: TextView
    private lateinit var buttonPostLike: ImageView
    private lateinit var buttonPostComment: ImageView


    private fun hideLiked() {
        postLikedAmount.visibility = View.GONE
    }

    private fun hideComment() {
        postCommentAmount.visibility = View.GONE
    }

    /**
     * Undoes the optimistic empty heart after a failed unlike and re-reads the count from the view
     * model's post.
     */
    private fun resetPostUnLiked() {
        setLikedAmountText(viewModel.post.value?.interaction?.numLikes)
        setHeartLiked(true)
    }

    private fun resetPostLiked() {
        setLikedAmountText(viewModel.post.value?.interaction?.numLikes)
        setHeartLiked(false)
    }

    /**
     * A null value leaves the current heart image unchanged.
     */
    internal fun setHeartLiked(isLiked: Boolean?) {
        isLiked?.run {
            if (this) {
                buttonPostLike.setImageResource(R.drawable.heart_filled)
            } else {
                buttonPostLike.setImageResource(R.drawable.heart)
            }
        }
    }

    /**
     * Text colour is textColor unless it is -1, in which case itemColor is used; so for author id
     * 1 on a fresh fragment it is white. Text counted by PostUIHelper as more than 3 lines is cut
     * to 3, and the more area can expand it once. Null text leaves the previous text in place.
     */
    private fun setPostTextContent(post: PostRemoteEntity) {
        content.findViewById<TextView>(R.id.postMore).let { postMore ->
            val clickArea = content.findViewById<View>(R.id.clickAreaPostMore)
            val color = ContextCompat.getColor(
                requireContext(),
                if (textColor == -1) itemColor else textColor
            )
            content.findViewById<TextView>(R.id.postText).let { pText ->
                pText.setBackgroundResource(backgroundColor)
                postMore.setBackgroundResource(backgroundColor)
                pText.setTextColor(color)
                postMore.setTextColor(color)
                // Each call starts from the collapsed state with no expander, so a repaint does
                // not keep an earlier post's more link.
                postMore.visibility = View.GONE
                clickArea.isClickable = false
                post.text?.trim()?.let { text ->
                    if (PostUIHelper.getNumberOfLinesOfTextContent(text) > 3) {
                        pText.maxLines = 3
                        postMore.visibility = View.VISIBLE
                        // Expands the full text when the "more" area is tapped
                        clickArea.setOnClickListener {
                            pText.maxLines = Int.MAX_VALUE
                            postMore.visibility = View.GONE
                            clickArea.isClickable = false
                        }
                    }
                    pText.text = text
                }
            }
            // The title view appears only for a non-null title; otherwise it is hidden.
            post.title?.let { title ->
                postTitle.run {
                    setBackgroundResource(backgroundColor)
                    setTextColor(color)
                    text = title
                    visibility = View.VISIBLE
                }
            } ?: run {
                postTitle.visibility = View.GONE
            }
        }
    }

    /**
     * postHeader is hidden when fromExclusive, so in that mode none of the header views are bound
     * or filled.
     */
    private fun setPostHeader(post: PostRemoteEntity) {
        if (::postHeader.isInitialized) {
            if (postHeader.visibility == View.VISIBLE) {
                postHeaderTitle = postHeader.findViewById(R.id.txtHeaderTitle)
                postHeaderSubTitle = postHeader.findViewById(R.id.txtHeaderSubtitle)
                postHeaderIcon = postHeader.findViewById(R.id.imgPostHeaderIcon)
                postHeaderDate = postHeader.findViewById(R.id.txtDate)
                postHeaderVerifiedIcon = postHeader.findViewById(R.id.imgVerified)
                setPostHeaderTitle(post)
                setHeaderImage(post)
                setHeaderColor(post)
                setHeaderVerified(post)
                setHeaderDate(post)
            }
        }
    }

    /**
     * Author id 1 shows only the category title, or the fixed fallback. Other authors take the
     * title pair from PostUIHelper, each part hidden when null and both hidden when the pair is
     * null.
     */
    private fun setPostHeaderTitle(post: PostRemoteEntity) {
        if(post.author?.id == 1L){
            postHeaderTitle.text = post.category?.title ?: "From the metal community"
            postHeaderTitle.visibility = View.VISIBLE
            postHeaderSubTitle.visibility = View.GONE
        }else{
            PostUIHelper.setHeaderTitles(post.author)?.let {
                if (it.first != null) {
                    postHeaderTitle.text = it.first
                    postHeaderTitle.visibility = View.VISIBLE
                } else {
                    postHeaderTitle.visibility = View.GONE
                }
                if (it.second != null) {
                    postHeaderSubTitle.text = it.second
                    postHeaderSubTitle.visibility = View.VISIBLE
                } else {
                    postHeaderSubTitle.visibility = View.GONE
                }
            } ?: run {
                postHeaderTitle.visibility = View.GONE
                postHeaderSubTitle.visibility = View.GONE
            }
        }
    }

    /**
     * PostUIHelper gives a drawable id, -1 to hide the icon, or null. Null means the author image
     * is loaded as a 96sq circular thumbnail with avatar_white on error, and a null author leaves
     * the icon as it is.
     */
    private fun setHeaderImage(post: PostRemoteEntity) {
        PostUIHelper.setHeaderImage(post)?.let {
            if (it != -1) {
                postHeaderIcon.visibility = View.VISIBLE
                postHeaderIcon.setImageResource(it)
            } else {
                postHeaderIcon.visibility = View.GONE
            }
        } ?: run {
            post.author?.let {
                GlideApp.with(this)
                    .load(getThumbnailPath("96sq", it.image))
                    .circleCrop()
                    .error(R.drawable.avatar_white)
                    .run {
                        into(postHeaderIcon)
                        postHeaderIcon.visibility = View.VISIBLE
                    }
            }
        }
    }

    /**
     * The header background always takes PostUIHelper's colour. Almost black turns only the title
     * white. Bandbond red turns title, subtitle and date white and swaps in the white badge. Any
     * other colour leaves the text colours unchanged.
     */
    private fun setHeaderColor(post: PostRemoteEntity) {
        PostUIHelper.setHeaderResourceColor(post).let { colorId ->
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.colorWhite
            )
            when (colorId) {
                R.color.colorAlmostBlack -> {
                    postHeaderTitle.setTextColor(color)
                }
                R.color.colorBandbondRed -> {
                    postHeaderTitle.setTextColor(color)
                    postHeaderSubTitle.setTextColor(color)
                    postHeaderDate.setTextColor(color)
                    postHeaderVerifiedIcon.setImageResource(R.drawable.official_badge_white)
                }
            }
            postHeader.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    colorId
                )
            )
        }
    }

    /**
     * Visible exactly when PostUIHelper reports the author as verified.
     */
    private fun setHeaderVerified(post: PostRemoteEntity) {
        postHeaderVerifiedIcon.visibility = if (PostUIHelper.setHeaderIsVerified(post.author)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A null date string from PostUIHelper hides the date view.
     */
    private fun setHeaderDate(post: PostRemoteEntity) {
        PostUIHelper.setHeaderDate(post.posted)?.let {
            postHeaderDate.text = it
            postHeaderDate.visibility = View.VISIBLE
        } ?: run {
            postHeaderDate.visibility = View.GONE
        }
    }

    /**
     * Posts without an adapter drop the list. In the COMMENT state every update also scrolls to
     * the top of the comments.
     */
    private fun loadCommentDataToAdapter(commentList: List<CommentModel>) {
        if (::commentAdapter.isInitialized) {
            commentAdapter.submitList(commentList)
            if (detailedPostState == DetailedPostViewModel.State.COMMENT) {
                scrollToCommentsTop()
            }
        }
    }

    /**
     * Skipped while the RecyclerView has no children. Otherwise the scroll view moves smoothly to
     * the list's top edge, measured in its parent.
     */
    private fun scrollToCommentsTop() {
        val commentListView = commentListView.findViewById<RecyclerView>(R.id.commentList)
        if (commentListView.childCount != 0) {
            scrollView.smoothScrollTo(
                0,
                commentListView.top
            )
        }
    }

    /**
     * Jumps to the end of the scroll content, which sits at the comment list's bottom in these
     * layouts.
     */
    private fun scrollToCommentsBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * The acting profile is the view model's current selection, or else the first profile. An
     * anonymous profile hides the comment input and shows the sign-up prompt with its link
     * instead. Any other profile shows the input with its avatar and name.
     */
    private fun updateCurrentUserUi(user: PersonalProfileModel) {
        val actingProfile = viewModel.currentSelectedProfile ?: user.profiles[0].profile
        Timber.d("Current profile: $actingProfile")
        val commentGroup = commentInputView.findViewById<Group>(R.id.grpComment)
        val signInPromptGroup = commentInputView.findViewById<Group>(R.id.grpAnonCommenter)
        if (actingProfile.type == "anonymous") {
            commentGroup.visibility = View.GONE
            signInPromptGroup.visibility = View.VISIBLE
            commentInputView.findViewById<TextView>(R.id.txtLinkSignUp)
                .setOnClickListener {
                    navigateToSignUp()
                }
            return
        }
        commentGroup.visibility = View.VISIBLE
        signInPromptGroup.visibility = View.GONE
        setCurrentProfileImage(actingProfile.images?.firstOrNull { image -> image.type == "profile" }?.url)
        setCurrentUserName(actingProfile.name)
        if (user.profiles.isNotEmpty()) {
            setMoreProfileOptions(user)
        }
    }

    private fun setCurrentProfileImage(imgUrl: String?) {
        GlideApp.with(this)
            .load(getThumbnailPath("96sq", imgUrl))
            .error(R.drawable.avatar)
            .circleCrop()
            .into(commentInputView.findViewById(R.id.imgUserAvatar))
    }

    /**
     * With one profile no listener is set. With two or more, tapping the avatar opens the
     * selector, marking the view model's current acting profile.
     */
    private fun setMoreProfileOptions(user: PersonalProfileModel) {
        if (user.profiles.size > 1) {
            commentInputView.findViewById<ImageView>(R.id.imgUserAvatar)
                .setOnClickListener {
                    SelectProfileSheetDialog(
                        user,
                        ::onProfileSelected,
                        viewModel.actingProfile.value
                    ).show(parentFragmentManager, "post-options")
                }
        }
    }

    /**
     * The actingProfile observer then updates the avatar and name.
     */
    internal fun onProfileSelected(profileId: Long) {
        viewModel.changeActingProfile(profileId)
    }

    /**
     * A null name leaves the previous name shown.
     */
    private fun setCurrentUserName(name: String?) {
        name?.let {
            commentInputView.findViewById<TextView>(R.id.txtUsername).text = it
        }
    }

    private fun setButtonCancelEditVisible() {
        commentInputView.findViewById<ImageView>(R.id.btnCancelEdit).visibility = View.VISIBLE
    }

    /**
     * Opens the author's profile using the author's own type.
     */
    private fun onCommentClicked(comment: CommentModel) {
        navigateProfile(comment.author.id, comment.author.type)
    }

    private fun onCommentDeleteClicked(comment: CommentModel) {
        viewModel.deleteComment(comment)
    }

    /**
     * Sends add_comment with a single post_id pair; a null id sends nothing.
     */
    private fun sendCommendAddEvent(postId: Long?){
        postId?.let {
            listOf(
                "post_id" to it
            )
        }?.let {
            sendEventToFirebase("add_comment", it)
        }
    }

    /**
     * Same shape as sendCommendAddEvent but with like_comment.
     */
    private fun sendCommentLikeEvent(postId: Long?){
        postId?.let {
            listOf(
                "post_id" to it
            )
        }?.let {
            sendEventToFirebase("like_comment", it)
        }
    }

    /**
     * Same reason dialog as the comment report; the result arrives through the postReportSuccess
     * observer.
     */
    override fun onReportClicked(postId: Long) {
        val binding = DialogEditTextBinding.inflate(layoutInflater)
        AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setTitle(getString(R.string.report_post_title))
            .setPositiveButton(R.string.report) { _, _ ->
                viewModel.reportPostById(postId, binding.edtTxt.text.toString().trim())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The position is not used here; on success the postDeleteSuccess observer pops this screen.
     */
    override fun onDeleteClicked(postId: Long, position: Int) {
        viewModel.deletePostById(postId)
    }

    override fun onShowOriginalClicked(type: String?, url: String?) {
        super.openExternalLink(type, url)
    }

    /**
     * Passes this as the callback, so the edited text comes back through updatePost.
     */
    override fun onEditClicked(post: PostRemoteEntity, position: Int) {
        EditPostSheetDialog(
            post,
            this
        ).show(parentFragmentManager, "edit-post")
    }

    /**
     * Only the shown text view changes. viewModel.post is not updated here, and the more/collapse
     * state is not recomputed.
     */
    override fun updatePost(newText: String) {
      content.findViewById<TextView>(R.id.postText).text = newText
    }
}
