/*
 * Builds the post screen as a ComposeView. onCreate starts loading the post once, and the
 * composables redraw from the Compose state held in DetailedPostViewModel. One-shot results such
 * as errors, sends, reports, deletes and mutes are acted on in ObserveResults and handed back.
 * Results from other screens come back through the back stack entry's saved state. The
 * PostOptionDialogListener callbacks, reached from the post options sheet, route edit, delete,
 * report, mute and show-original into the view model or navigation. Long-pressing a comment fills
 * the bottom sheet with a menu that can switch it to the edit screen or open the report dialog.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavOptions
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.interfaces.PostOptionDialogListener
import se.dorvivia.bandbond.ui.main.newpost.NewPostMediaModel
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListFragmentArgs
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel
import se.dorvivia.bandbond.ui.main.shared.dialogs.ReportPostAlertDialog
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.bottomSheetShape
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.ui.utils.dialogs.PostOptionSheetDialog
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getThumbnailPath

/**
 * Post detail: the post itself, its comment thread and the comment input, in Compose. The post and
 * its comments live in this screen's own DetailedPostViewModel; the comment menu and the edit field
 * open in a bottom sheet.
 */
@AndroidEntryPoint
class DetailedPostFragment : Hilt_DetailedPostFragment(), PostOptionDialogListener {

    /**
     * Built on first access, which is the viewModel.from call in onCreate, so data loading starts
     * before any view exists.
     */
    val viewModel: DetailedPostViewModel by createViewModelLazy(
        DetailedPostViewModel::class,
        OwnerViewModelStoreProducer(FragmentOwnerProducer(this)),
        factoryProducer = DetailedPostDefaultFactoryProducer(FragmentOwnerProducer(this), this)
    )

    val mainViewModel: MainActivityViewModel by createViewModelLazy(
        MainActivityViewModel::class,
        ActivityViewModelStoreProducer(this),
        factoryProducer = ActivityViewModelFactoryProducer(this)
    )

    /**
     * Read lazily from the fragment's arguments the first time onCreate touches args.
     */
    private val args: DetailedPostFragmentArgs by NavArgsLazy(
        DetailedPostFragmentArgs::class,
        NavArgsBundleProducer(this)
    )

    /**
     * The bottom sheet's contents. CommentMenu carries the action that opens the report dialog for
     * the selected comment.
     */
    sealed class BottomSheetScreen {
        object EditCommentText : BottomSheetScreen()
        // A new CommentMenu is built for each long press. Its lambda opens the report dialog for
        // the comment pressed at that moment.
        class CommentMenu(val openDialogState: () -> Unit) : BottomSheetScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per screen: a comment id from a link or a notification is scrolled to and
        // highlighted when the comments arrive.
        viewModel.from(args.fromCommunity, args.fromMyFeed)
        // -1 means no comment was given. Any other id, 0 included, is stored for scrolling and
        // highlighting.
        if (args.commentId != -1L) {
            viewModel.storeCommentId(args.commentId)
        }
        // Called in onCreate rather than onCreateView, so coming back to this screen only rebuilds
        // the view and does not fetch again.
        viewModel.fetchPostData(args.postId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolbarTitle("")
        setToolbarTransparent(true)
        setNavBarVisible(false)
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view. Remembered UI state starts
            // fresh in a new view, while the view model keeps the data.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DetailedPostScreen() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The edit screen hands the edited post back through this entry's saved state, under the
        // key it writes ("post-update", KEY_UPDATE_POST).
        findNavController().currentBackStackEntry?.savedStateHandle?.let { stateHandle ->
            stateHandle.getLiveData<PostRemoteEntity?>("post-update").observe(viewLifecycleOwner) { post ->
                post?.let {
                    viewModel.updatePostFromEdit(it)
                    // Removing the key means a later view on this same entry does not apply the
                    // same edit twice.
                    stateHandle.remove<PostRemoteEntity>("post-update")
                }
            }
            stateHandle.getLiveData<NewPostMediaModel?>("return-media").observe(viewLifecycleOwner) { media ->
                media?.let {
                    viewModel.addMediaToList(it)
                    // The picked image is consumed once, in the same way as the post update above.
                    stateHandle.remove<NewPostMediaModel>("return-media")
                }
            }
        }
    }

    fun onCommentLikeAmountClicked(comment: DetailedPostViewModel.CommentUiState) {
        // No post loaded means no post id to pass, so an error is shown instead of navigating.
        viewModel.post?.let {
            // Not inclusive: popping up to this screen keeps it and leaves the likes list directly
            // above it. All four transitions fade.
            val options = NavOptions.Builder()
                .setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out)
                .setPopEnterAnim(android.R.anim.fade_in)
                .setPopExitAnim(android.R.anim.fade_out)
                .setPopUpTo(R.id.detailedPostFragment, false)
                .build()
            try {
                // Navigation errors are swallowed, so a failed navigation leaves the user on this
                // screen.
                findNavController().navigate(
                    R.id.shallowProfileListFragment,
                    ShallowProfileListFragmentArgs(
                        ShallowProfileListViewModel.DisplayState.COMMENT,
                        commentId = comment.comment.id,
                        postId = it.id
                    ).toBundle(),
                    options
                )
            } catch (ignore: Exception) {
            }
        } ?: showErrorMessage("Invalid post id")
    }

    fun vibrate(context: Context) {
        // Returns quietly if the service is missing or is not a Vibrator.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // API 26 and later use a one-shot VibrationEffect; older versions use the duration call.
        // Both buzz for 50 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50)
        }
    }

    private fun onMoreOptionClicked(post: PostRemoteEntity) {
        // The third argument is true only when the post's source type is one of the four listed. A
        // null source gives null, which is not in the list, so it is false.
        PostOptionSheetDialog(
            0,
            post,
            post.source?.type in listOf("youtube", "twitter", "instagram", "facebook"),
            this,
            ::sendEventToFirebase,
            false
        ).show(parentFragmentManager, "post-options")
    }

    // PostOptionDialogListener overrides
    override fun onEditClicked(post: PostRemoteEntity, position: Int) {
        navigateEditPost(post)
    }

    override fun onDeleteClicked(postId: Long, position: Int) {
        viewModel.deletePostById(postId)
    }

    override fun onReportClicked(postId: Long) {
        // DetailedPostScreen shows ReportPostAlertDialog while this flag is set, but only once the
        // post is loaded.
        viewModel.reportPostDialogState = true
    }

    override fun onMuteClicked(user: ShallowProfileRemoteEntity) {
        // Mutes only after the positive button is pressed; cancel just closes the dialog.
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.mute_title))
            .setMessage(getString(R.string.mute_message))
            .setPositiveButton(getString(R.string.mute)) { _, _ ->
                viewModel.muteProfile(user)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    override fun onShowOriginalClicked(type: String, url: String) {
        openExternalLink(type, url)
    }

    /**
     * The comment image is picked in the gallery screen, which hands it back under "return-media".
     */
    private fun openGallery() {
        // Flags the gallery to pick an image only; the image comes back under "return-media" and
        // is read in onViewCreated.
        val bundle = Bundle()
        bundle.putBoolean("new-post", true)
        bundle.putBoolean("image-only", true)
        try {
            findNavController().navigate(R.id.galleryFragment, bundle, navOptions)
        } catch (ignore: Exception) {
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun DetailedPostScreen() {
        // Sheet show and hide run in this scope, which is cancelled when the composition leaves.
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // Which content the sheet shows; null shows nothing.
        val currentBottomSheet = remember { mutableStateOf<BottomSheetScreen?>(null) }
        // The open and close actions are rebuilt on each recomposition, but they always act on the
        // remembered sheet state and the current screen holder.
        val openSheet = OnBottomSheetScreenSelected(scope, currentBottomSheet, sheetState)
        val closeSheet = HideBottomSheetAndClear(scope, this, sheetState, currentBottomSheet)
        val closeSheetAndKeyboard = CloseSheetAndKeyboard(sheetState, scope, this)
        val lazyListState = rememberLazyListState()

        // Back is taken over only while the sheet or the image overlay is open. Otherwise the
        // system back leaves the screen as usual.
        BackHandler(enabled = sheetState.isVisible || viewModel.currentImageToView.value != null) {
            closeSheetAndKeyboard()
        }
        ObserveResults()

        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetShape = bottomSheetShape,
            sheetBackgroundColor = almostBlack,
            sheetContent = {
                SheetContent(currentBottomSheet.value, { openSheet(it) }, { closeSheet() })
            }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(almostBlack)
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the list whatever height is left, which keeps the comment
                    // input at the bottom.
                    PostAndComments(lazyListState, scope, { openSheet(it) }, Modifier.weight(1f))
                    // The input waits until the post has loaded.
                    viewModel.post?.let { post ->
                        // Imported posts take no comments.
                        if (post.type != "imported") CommentInput(lazyListState)
                    }
                }
                // Declared after the column inside the Box, so the black overlay covers the list
                // and the input.
                viewModel.currentImageToView.value?.let { imageUrl ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black),
                        contentAlignment = Alignment.Center
                    ) {
                        ImageOverlayContent(imageUrl, 1f, 1f)()
                        IconButton(
                            onClick = { viewModel.setCurrentImageToView(null) },
                            modifier = Modifier.align(Alignment.TopEnd),
                            content = DetailedPostComposables.closeIcon
                        )
                    }
                }
                // Drawn last, so the spinner sits above the list and the overlay.
                Box(modifier = Modifier.align(Alignment.Center)) {
                    // The spinner also stays up for as long as the post never arrives.
                    if (viewModel.isLoading || viewModel.post == null) {
                        DetailedPostComposables.loadingIndicator()
                    }
                }
            }
        }

        if (viewModel.reportCommentDialogState) {
            // The dialog leaves composition when the flag clears, so its reason text starts empty
            // next time.
            ReportCommentDialog { viewModel.reportCommentDialogState = false }
        }
        // The post report dialog needs the post id, so it waits for the post.
        viewModel.post?.let { post ->
            if (viewModel.reportPostDialogState) {
                ReportPostAlertDialog(
                    post.id,
                    { viewModel.reportPostDialogState = false },
                    { postId, reason -> viewModel.reportPostById(postId, reason) }
                )
            }
        }
    }

    /**
     * Acts once on each one-shot result of the view model and hands it back.
     */
    @Composable
    private fun ObserveResults() {
        // Reading .value subscribes this composable. Each LaunchedEffect below is keyed on its
        // value, so it runs again only when that value changes.
        val errorMessage = viewModel.errorMessage.value
        LaunchedEffect(errorMessage) {
            errorMessage?.let {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        }
        val commentSendSuccess = viewModel.commentSendSuccess.value
        LaunchedEffect(commentSendSuccess) {
            // true closes the keyboard and logs the comment event with the post id. false is
            // handed back without any action, and null means there is nothing pending.
            if (commentSendSuccess == true) {
                closeKeyBoard()
                viewModel.post?.let { sendEventToFirebase("add_comment", listOf("post_id" to it.id)) }
            }
            if (commentSendSuccess != null) viewModel.handleCommentSendSuccess()
        }
        val reportCommentSuccess = viewModel.reportCommentSuccess.value
        LaunchedEffect(reportCommentSuccess) {
            // Only true is acted on and handed back.
            if (reportCommentSuccess == true) {
                showInfoDialog(getString(R.string.report_comment_title), "Report was received successfully", null)
                viewModel.handleReportCommentSuccess()
            }
        }
        val postReportSuccess = viewModel.postReportSuccess.value
        LaunchedEffect(postReportSuccess) {
            // Both outcomes are handed back; only true shows the confirmation dialog.
            if (postReportSuccess == true) {
                showInfoDialog(getString(R.string.report_post_title), getString(R.string.reported), null)
            }
            if (postReportSuccess != null) viewModel.handlePostReport()
        }
        val postDeleteSuccess = viewModel.postDeleteSuccess.value
        LaunchedEffect(postDeleteSuccess) {
            if (postDeleteSuccess == true) {
                // The post is gone, so the screen closes.
                findNavController().popBackStack()
            }
            if (postDeleteSuccess != null) viewModel.handlePostDelete()
        }
        val muteSuccess = viewModel.muteSuccess
        LaunchedEffect(muteSuccess) {
            // Besides the toast, the screen closes, because it was showing content from the muted
            // profile.
            if (muteSuccess == true) {
                Toast.makeText(requireContext(), "User has been blocked", Toast.LENGTH_SHORT).show()
                viewModel.handleMuteSuccess()
                findNavController().popBackStack()
            }
        }
    }

    @Composable
    private fun PostAndComments(
        lazyListState: LazyListState,
        scope: CoroutineScope,
        openSheet: (BottomSheetScreen) -> Unit,
        modifier: Modifier
    ) {
        // Nothing is drawn until the post exists; the spinner in DetailedPostScreen covers this
        // gap.
        val post = viewModel.post ?: return
        val commentList = viewModel.commentList
        val scrollIndex = viewModel.scrollToCommentIndex
        // The post and the comments header come before the comments, so a comment's row is its
        // index plus two.
        LaunchedEffect(scrollIndex) {
            // A negative index means no pending scroll.
            if (scrollIndex >= 0) {
                ScrollToItemAndClear(lazyListState, scrollIndex + 2) { viewModel.clearScrollToIndexState() }()
            }
        }
        // Opened from a comment icon: the list starts at the comments once they are there.
        val startAtComments = args.detailedPostState != DetailedPostViewModel.PostState.DETAILS
        // Keyed on the combined condition, so the effect runs again when comments first arrive. An
        // empty list gives false, and the first load gives true, which scrolls.
        LaunchedEffect(startAtComments && commentList.isNotEmpty()) {
            // Skipped when a comment id was given, because that comment has its own scroll through
            // scrollToCommentIndex.
            if (startAtComments && commentList.isNotEmpty() && viewModel.commentId == -1L) {
                // Item 1 is the comments header, so the list opens with the thread at the top.
                lazyListState.scrollToItem(1)
            }
        }
        LazyColumn(modifier = modifier.fillMaxWidth(), state = lazyListState) {
            // Item 0 is the post. PostItemContent returns an item-scope lambda, which is called
            // here with the list's item scope.
            item { PostItemContent(post, this@DetailedPostFragment, ::onMoreOptionClicked).invoke(this) }
            // Imported posts show no header and no comments.
            if (post.type != "imported") {
                item(content = DetailedPostComposables.commentsHeader)
                // Keying items by comment means the state remembered in each CommentItem follows
                // its comment when the list inserts or removes rows.
                itemsIndexed(commentList, key = CommentIdKey) { index, comment ->
                    CommentItem(index, comment, commentList, lazyListState, scope, openSheet)
                }
            }
        }
    }

    @Composable
    private fun CommentItem(
        index: Int,
        comment: DetailedPostViewModel.CommentUiState,
        commentList: List<DetailedPostViewModel.CommentUiState>,
        lazyListState: LazyListState,
        scope: CoroutineScope,
        openSheet: (BottomSheetScreen) -> Unit
    ) {
        val context = LocalContext.current
        // Only the comment from the link or notification animates, and only while the view model
        // allows it.
        val animate = viewModel.shouldAnimate && viewModel.commentId == comment.comment.id
        // Remembered without a key, so the start colour is fixed the first time the item is
        // composed: cold grey for the linked comment, near-black for the others.
        val color = remember { Animatable(if (animate) coldGray else almostBlack) }
        LaunchedEffect(animate) {
            if (animate) animateCommentItem(color, true, this@DetailedPostFragment)
        }
        // The same State object is kept and updated with the latest comment, so ImageClickAction,
        // which holds it, reads current data.
        val commentState = remember { mutableStateOf(comment) }
        commentState.value = comment
        // The long-press action opens the menu sheet; the menu's report entry then opens the
        // report dialog through OpenReportCommentDialog.
        val openCommentMenu = CommentLongPressAction(this, comment, context) {
            openSheet(BottomSheetScreen.CommentMenu { OpenReportCommentDialog(this)() })
        }
        val navigateToProfile = ProfileClickAction(this)
        // Gestures are keyed on the comment, so the detector restarts with the new comment and
        // never acts on an old one. Replies are indented 58dp, against 18dp for top-level
        // comments.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color.value)
                .pointerInput(comment) { detectCommentItemGestures(openCommentMenu, navigateToProfile, comment) }
                .padding(start = if (comment.parentId == -1L) 18.dp else 58.dp, end = 18.dp, top = 8.dp, bottom = 8.dp)
        ) {
            // Coil shows the avatar drawable when the model is null (fallback) and when the load
            // fails (error).
            AsyncImage(
                model = getThumbnailPath("96sq", comment.comment.author.image),
                contentDescription = null,
                error = androidx.compose.ui.res.painterResource(R.drawable.avatar),
                fallback = androidx.compose.ui.res.painterResource(R.drawable.avatar),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable(onClick = ProfileImageClickAction { navigateToProfile(comment.comment.author) })
            )
            Column(modifier = Modifier.padding(start = 10.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = comment.comment.author.name.orEmpty(),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp
                    )
                    Text(
                        text = DateHelper.getDateText(comment.comment.created),
                        color = coldGray,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
                // Image-only comments have empty text, so they skip the text line.
                if (comment.comment.text.isNotEmpty()) {
                    Text(text = comment.comment.text, color = Color.White, fontSize = 14.sp)
                }
                comment.comment.image?.let { image ->
                    AsyncImage(
                        model = getThumbnailPath("640", image),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .size(160.dp)
                            .clickable(onClick = ImageClickAction({ viewModel.setCurrentImageToView(it) }, commentState))
                    )
                }
                // The outer Box takes the click, so the preview inside gets NoOpClickAction. The
                // input passes true together with a remove action.
                comment.comment.link?.let { link ->
                    Box(
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .background(Color.White)
                            .clickable(onClick = CommentLinkClickHandler(LinkClickAction(this@DetailedPostFragment), link))
                    ) {
                        CommentLinkContent(false, NoOpClickAction, link)()
                    }
                }
                CommentActions(index, comment, commentList, lazyListState, scope)
            }
        }
    }

    @Composable
    private fun CommentActions(
        index: Int,
        comment: DetailedPostViewModel.CommentUiState,
        commentList: List<DetailedPostViewModel.CommentUiState>,
        lazyListState: LazyListState,
        scope: CoroutineScope
    ) {
        // Likes live in a State inside the comment, so toggling a like recomposes only this row.
        val interaction = comment.interaction.value
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A filled heart shows when the comment is liked, an outline heart otherwise.
            IconButton(
                onClick = CommentLikeAction(CommentLikeClick(this@DetailedPostFragment, comment)),
                modifier = Modifier.size(32.dp),
                content = { CommentLikeIcon(if (interaction.isLiked) R.drawable.heart_filled_small else R.drawable.heart_small)() }
            )
            // No count appears at zero. For 3 likes, the plural resource picks its form for 3 and
            // fills in 3.
            if (interaction.numLikes > 0) {
                Text(
                    text = resources.getQuantityString(R.plurals.plural_likes, interaction.numLikes, interaction.numLikes),
                    color = coldGray,
                    fontSize = 12.sp,
                    modifier = Modifier.clickable(
                        onClick = CommentLikeListAction(CommentLikeAmountClick(this@DetailedPostFragment, comment))
                    )
                )
            }
            // A reply to a reply goes to the parent, so the thread stays one level deep.
            val onReply = if (comment.parentId == -1L) {
                // index + 2 is the row of this comment in the list.
                ReplyClickAction(scope, this@DetailedPostFragment, comment, lazyListState, index + 2)
            } else {
                // Gets the full list so the action can work from the comment's parent.
                ParentReplyClickAction(commentList, comment, scope, this@DetailedPostFragment, lazyListState, index + 2)
            }
            // A null acting profile gives a null type, which is not "anonymous", so the Reply link
            // still shows.
            if (viewModel.actingProfile.value?.type != "anonymous") {
                Text(
                    text = "Reply",
                    color = coldGray,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickable(onClick = CommentReplyAction(onReply))
                )
            }
        }
    }

    @Composable
    private fun CommentInput(lazyListState: LazyListState) {
        // Nothing is drawn until the acting profile is known.
        val actingProfile = viewModel.actingProfile.value ?: return
        // Anonymous users get a sign-in row instead of the input; both the row and its button lead
        // to sign-in.
        if (actingProfile.type == "anonymous") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black)
                    .clickable(onClick = SignInNavigationAction(::navigateToSingIn))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(R.string.write_a_comment), color = coldGray)
                Row { SignInButtonContent(SignInNavigationFromButton(::navigateToSingIn)).invoke(this) }
            }
            return
        }
        val context = LocalContext.current
        val currentText = viewModel.currentText.value
        val replyComment = viewModel.replyComment
        val focusRequester = remember { FocusRequester() }
        val keyboard = LocalSoftwareKeyboardController.current
        val dropdownMenuState = remember { mutableStateOf(false) }
        val currentInputHeight = remember { mutableStateOf(0) }
        // Runs each time the reply target changes, including when it changes back to null.
        LaunchedEffect(replyComment) {
            focusCommentInput(replyComment, focusRequester, keyboard)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .onGloballyPositioned { UpdateInputHeight(currentInputHeight)(it) }
        ) {
            replyComment?.let {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Shows whom the reply goes to. Its close button cancels the reply and passes
                    // the text to SetPostText.
                    Text(text = "Reply to ${it.comment.author.name.orEmpty()}", color = coldGray, fontSize = 12.sp)
                    IconButton(
                        onClick = CancelAndClearAction(viewModel::cancelReply, SetPostText(viewModel)::invoke),
                        modifier = Modifier.size(20.dp),
                        content = DetailedPostComposables.closeIconLocalized
                    )
                }
            }
            viewModel.currentLinkData.value?.let { link ->
                Box(modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .background(Color.White)) {
                    CommentLinkContent(true, CommentLinkRemovePreview(viewModel::removeLinkPreview), link)()
                }
            }
            viewModel.currentSelectedImage.value?.let { media ->
                Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
                    // The image path is preferred, and the content URI is used when there is none.
                    AsyncImage(
                        model = media.mediaImagePath ?: media.contentMediaUri,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(80.dp)
                    )
                    IconButton(
                        onClick = PreviewImageRemoveAction(viewModel::removeCurrentImage),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(20.dp),
                        content = DetailedPostComposables.closeIcon
                    )
                }
            }
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box {
                    // Tapping the avatar toggles the profile menu.
                    AsyncImage(
                        model = getThumbnailPath("96sq", actingProfile.images?.firstOrNull { it.type == "profile" }?.url),
                        contentDescription = actingProfile.name,
                        error = androidx.compose.ui.res.painterResource(R.drawable.avatar),
                        fallback = androidx.compose.ui.res.painterResource(R.drawable.avatar),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(34.dp)
                            .clip(CircleShape)
                            .clickable { ToggleDropdownMenu(dropdownMenuState)() }
                    )
                    // The acting profile can be switched only when the user has more than one.
                    val profiles = viewModel.personalProfile.value?.profiles.orEmpty()
                    // With one profile, a tap flips the state but the menu stays closed.
                    DropdownMenu(
                        expanded = dropdownMenuState.value && profiles.size > 1,
                        onDismissRequest = { DismissDropdownMenu(dropdownMenuState)() }
                    ) {
                        profiles.forEach { profile ->
                            DropdownMenuItem(onClick = { SwitchProfile(this@DetailedPostFragment, profile, dropdownMenuState)() }) {
                                Text(text = profile.profile.name.orEmpty())
                            }
                        }
                    }
                }
                // Each edit stores the text and triggers the link lookup, which can fill in the
                // link preview.
                BasicTextField(
                    value = currentText,
                    onValueChange = IncomingTextHandler(SetPostText(viewModel)::invoke, FetchLinkData(viewModel)::invoke),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp)
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                    cursorBrush = SolidColor(bandbondRed),
                    decorationBox = { inner -> CommentInputDecorator(
                        viewModel.fetchingLinkData,
                        viewModel.currentLinkData.value,
                        viewModel.currentSelectedImage.value,
                        SelectImageClickAction(::openGallery),
                        currentText
                    ).invoke(inner) }
                )
                IconButton(
                    onClick = CommentInputSendAction({ text ->
                        if (text.isNotBlank() || viewModel.currentSelectedImage.value != null) {
                            viewModel.sendComment(text.trim())
                        } else {
                            showErrorMessage("Comment can not be empty")
                        }
                    }, currentText, this@DetailedPostFragment),
                    content = { CommentSendIcon(viewModel.sendingComment)() }
                )
            }
        }
    }

    @Composable
    private fun SheetContent(
        currentSheet: BottomSheetScreen?,
        openSheet: (BottomSheetScreen) -> Unit,
        closeSheet: () -> Unit
    ) {
        // Without a selected comment the sheet draws an empty column.
        val selected = viewModel.selectedComment.value
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 1.dp)
                .padding(vertical = 8.dp)
        ) {
            if (selected == null) return@Column
            when (currentSheet) {
                is BottomSheetScreen.CommentMenu -> {
                    val context = LocalContext.current
                    // The author gets edit and delete; others get report and mute. Copy and close
                    // appear for every comment.
                    if (selected.comment.isOwn) {
                        // Switches the sheet to the edit screen rather than closing it.
                        SheetItem("Edit", EditClickHandler(OpenEditCommentTextAction(openSheet)))
                        SheetItem(stringResource(R.string.delete), DeleteClickHandler {
                            viewModel.deleteComment()
                            closeSheet()
                        })
                    } else {
                        SheetItem(stringResource(R.string.report), ReportClickHandler(CommentMenuCloseAction(currentSheet, closeSheet)))
                        SheetItem(stringResource(R.string.mute), MuteUserClickHandler {
                            viewModel.muteProfileFromComment(selected.comment.author)
                            closeSheet()
                        })
                    }
                    // Copies the selected comment, then closes the sheet.
                    SheetItem("Copy", {
                        CopyCommentClickHandler(context, selected)()
                        closeSheet()
                    })
                    SheetItem(stringResource(R.string.close), CloseClickHandler(closeSheet))
                }
                BottomSheetScreen.EditCommentText -> EditCommentText(selected, closeSheet)
                null -> Unit
            }
        }
    }

    @Composable
    private fun SheetItem(text: String, onClick: () -> Unit) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 24.dp, vertical = 14.dp)
        )
    }

    @Composable
    private fun EditCommentText(selected: DetailedPostViewModel.CommentUiState, closeSheet: () -> Unit) {
        // Keyed on the comment id, so selecting another comment resets the field to that comment's
        // text, while recompositions keep the user's edits.
        val text = remember(selected.comment.id) { mutableStateOf(selected.comment.text) }
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = CloseSheetAction(closeSheet), content = DetailedPostComposables.closeIconLocalized)
            }
            TextField(
                value = text.value,
                onValueChange = ReportReasonChangeAction(text),
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color.White),
                colors = TextFieldDefaults.textFieldColors(focusedIndicatorColor = bandbondRed)
            )
            Button(
                onClick = {
                    if (text.value.isNotBlank()) {
                        // The text is trimmed before saving; blank text is rejected and the sheet
                        // stays open.
                        viewModel.updateComment(text.value.trim())
                        closeSheet()
                    } else {
                        showErrorMessage("Comment can not be empty")
                    }
                },
                modifier = Modifier.padding(top = 8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = bandbondRed),
                content = DetailedPostComposables.saveButtonLabel
            )
        }
    }

    @Composable
    private fun ReportCommentDialog(onClose: () -> Unit) {
        // A new, empty reason each time the dialog enters composition.
        val reason: MutableState<String> = remember { mutableStateOf("") }
        // Dismissing, cancelling and sending all get the reason state and onClose, so each of them
        // can end the dialog.
        AlertDialog(
            onDismissRequest = ReportCommentDismissAction(onClose, reason),
            confirmButton = {
                Button(
                    onClick = ReportCommentSendAction(this, onClose, reason),
                    colors = ButtonDefaults.buttonColors(backgroundColor = bandbondRed),
                    content = DetailedPostComposables.okButtonLabel
                )
            },
            dismissButton = { ReportCommentCancelButton(onClose, this, reason)() },
            title = DetailedPostComposables.reportCommentTitle,
            text = { ReportReasonField(reason)() },
            backgroundColor = Color.Black.copy(alpha = 0.5f),
            contentColor = Color.White
        )
    }
}
