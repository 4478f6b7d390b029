/*
 * Shows the user's feed of posts in a RecyclerView and sends each row action to navigation, to
 * view-model calls or to the shared video player. The view model owns the feed list. Observers in
 * initObservers push each new list into PostPagingDataAdapter as fixed PagingData, and onResume
 * decides whether to reuse, reload or refresh that list. VideoPlayerUtil is created in onAttach,
 * set up in onCreateView and by the network observer, driven by scroll events and media callbacks,
 * paused in onPause, stopped in onDestroyView and released in onDestroy. The activity-scoped
 * MainActivityViewModel supplies song-preview play state, so the song-of-the-day row can redraw in
 * place.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ablanco.zoomy.Zoomy
import com.ablanco.zoomy.ZoomyConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.databinding.DialogEditTextBinding
import se.dorvivia.bandbond.databinding.FragmentMyFeedBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.PostPagingDataAdapter
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.interfaces.PostOptionDialogListener
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel
import se.dorvivia.bandbond.ui.utils.VideoPlayerUtil
import se.dorvivia.bandbond.ui.utils.dialogs.PostOptionSheetDialog
import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeVideoViewHolder
import se.dorvivia.bandbond.utils.NetworkWatcher
import timber.log.Timber

/**
 * Implements PostOptionDialogListener for the post options sheet and
 * PostMediaViewPagerAdapterListener for media rows. It passes itself as `this` to the adapter and
 * to the dialog, so both can call back into the video player, Zoomy and the view model.
 */
@ExperimentalPagingApi
@AndroidEntryPoint
class MyFeedFragment : Hilt_MyFeedFragment(), PostOptionDialogListener,
    PostMediaViewPagerAdapterListener {

    /**
     * Nullable because it is only built in onViewCreated. Callbacks that could run before then use
     * safe calls, so they do nothing until the adapter exists.
     */
    private var postPageDataAdapter: PostPagingDataAdapter? = null

    /**
     * Reassigned in onCreateView every time a view is created. The isInitialized checks guard the
     * places that can run without a view.
     */
    private lateinit var binding: FragmentMyFeedBinding

    /**
     * Fragment-scoped, so it outlives a view destroyed by navigating away. It keeps the feed and
     * the hasPassedToFestival flag for when the user comes back.
     */
    private val viewModel: MyFeedViewModel by viewModels()
    /**
     * Shared at activity scope; read here for the current song preview and its play state.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Carries eventId. A value other than -1 sends the first view creation straight to the
     * festival profile.
     */
    private val args: MyFeedFragmentArgs by navArgs()

    /**
     * Only assigned in onAttach when the host is MainActivity, but used unchecked everywhere else.
     * The fragment therefore has to be hosted by MainActivity.
     */
    private lateinit var videoPlayerUtil: VideoPlayerUtil
    private lateinit var networkWatcher: NetworkWatcher
    /**
     * Kept as a field so onDestroyView removes the same listener instance that onViewCreated
     * added.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            // Player errors arrive as text and are shown through showErrorMessage.
            videoPlayerUtil = VideoPlayerUtil(context) { message -> showErrorMessage(message) }
        }
        val application: Application = requireActivity().application
        networkWatcher = NetworkWatcher.getInstance(application)

        // Registered with this fragment as lifecycle owner. Back finishes the whole activity
        // instead of popping the back stack, but only while this fragment is at least started, and
        // the callback goes away when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets Zoomy's default config with immersive mode and the zoom animation off.
        // registerZoomy builds without its own config and relies on this, so it must run before
        // any image is registered.
        val builder: ZoomyConfig = ZoomyConfig()
        builder.setImmersiveModeEnabled(false)
        builder.setZoomAnimationEnabled(false)
        Zoomy.setDefaultConfig(builder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyFeedBinding.inflate(inflater, container, false)

        // The redirect happens once. The flag lives in the fragment-scoped view model, so on
        // return from the festival profile the view is recreated through the else branch. For
        // example, with eventId 42 and the flag false, the fragment navigates away; on return the
        // flag is true and the feed is set up.
        if (args.eventId != -1L && !viewModel.hasPassedToFestival) {
            viewModel.hasPassedToFestival = true
            setNavBarVisible(false)
            Timber.d("set navbar visible false")
            // Navigation errors are ignored. This branch leaves feed observers, swipe refresh,
            // click listeners and the never-autoplay setting unset for this view, though
            // onViewCreated still builds the adapter.
            try {
                findNavController().navigate(
                    MyFeedFragmentDirections.actionNavigationMyFeedToFestivalProfileFragment(
                        args.eventId
                    )
                )
            } catch (e: Exception) {
            }
        } else {
            Timber.d("set navbar visible true")
            setNavBarVisible(true)
            initSwipeToRefresh()
            initObservers()
            initOnClickListeners()
            // Read again on each view creation. The network observer checks neverAutoPlay before
            // it changes autoPlay.
            videoPlayerUtil.neverAutoPlay = viewModel.getNeverAutoPlayVideosSetting()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Snapshot of the shared player state, so the new adapter draws the song-of-the-day row
        // correctly before the playState observer fires. The URI is empty when nothing is playing.
        val playState: Int = mainViewModel.playState.value ?: MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED
        val songUri = mainViewModel.currentlyPlayingSong.value?.songPreview?.spotifyUri ?: ""
        // A fresh adapter for every view. It starts empty and is filled by onResume or by the feed
        // observer.
        postPageDataAdapter =
            PostPagingDataAdapter(
                postMediaViewPagerAdapterListener = this,
                onItemClicked = ::onItemClicked,
                onLikeClicked = ::onLikeClicked,
                onGoToLikeClicked = ::onGoToLikeClicked,
                onCommentClicked = ::onCommentClicked,
                onShareClicked = ::onShareClicked,
                onMoreOptionClicked = ::onMoreOptionClicked,
                onGoToCommentClicked = ::onGoToCommentClicked,
                onTagClicked = ::onTagClicked,
                navigateInternalLink = ::navigateInternalLink,
                sendEventToFirebase = ::sendEventToFirebase,
                onPlayClick = ::onPlayClick,
                onEventClicked = ::onEventClicked,
                playState = playState,
                currentSongPreviewUri = songUri
            )

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Videos are rechecked only when scrolling has stopped or is settling, not during
                // a drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    videoPlayerUtil.checkPostForVideo(recyclerView)
                }
                if (this@MyFeedFragment::binding.isInitialized) {
                    val layoutManager = binding.myFeedList.layoutManager as LinearLayoutManager
                    // Prefetch threshold of ten rows from the end. With 50 items loaded, a last
                    // visible position of 40 or more calls getNewFeedPage. This runs on each
                    // matching scroll-state change, not once per page.
                    if (layoutManager.findLastVisibleItemPosition() >= (layoutManager.itemCount - 10)) {
                        viewModel.getNewFeedPage()
                    }
                }
            }
        }

        with(binding.myFeedList) {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
            adapter = postPageDataAdapter
            addOnScrollListener(scrollListener)
        }
        setToolbarTitle(getString(R.string.title_my_feed))
        setToolbarVisible(true)
        setToolbarTransparent(false)
        setUserAvatarVisible(true)
        // Hidden again in onDestroyView.
        if (::binding.isInitialized) binding.btnMyBonds.visibility = View.VISIBLE

        setFirebaseScreenView("my_feed", "MyFeedFragment", null)
    }

    private fun onItemClicked(post: PostRemoteEntity) {
        try {
            val navController: NavController = findNavController()
            // Video posts whose author id is 1 open the detailed post directly. Other posts open
            // the author's profile by type, and an unknown type or a missing author does nothing.
            if (post.type == "video" && post.author?.id == 1L) {
                navController.navigate(
                    MyFeedFragmentDirections.actionNavigationMyFeedToDetailedPostFragment(
                        post.id,
                        DetailedPostViewModel.PostState.DETAILS,
                        true
                    )
                )
                return
            }

            post.author?.let { profile ->
                when (profile.type) {
                    "artist" -> navController.navigate(
                        MyFeedFragmentDirections.actionNavigationMyFeedToArtistProfileFragment(
                            profile.id
                        )
                    )
                    "user" -> navController.navigate(
                        MyFeedFragmentDirections.actionNavigationMyFeedToUserProfileFragment(
                            profile.id
                        )
                    )
                    "band" -> navController.navigate(
                        MyFeedFragmentDirections.actionNavigationMyFeedToBandPageFragment(
                            profile.id
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any navigation exception, such as one from a second tap after the destination has
            // already changed, is logged and dropped.
            Timber.d("caught multi click nav error")
        }
    }

    private fun onLikeClicked(post: PostRemoteEntity, like: Boolean) {
        // notifyDataSetChanged rebinds every row, not only the liked post.
        if (like) viewModel.likePost(post) else viewModel.unlikePost(post)
        postPageDataAdapter?.notifyDataSetChanged()
    }

    private fun onGoToLikeClicked(post: PostRemoteEntity) {
        try {
            findNavController().navigate(
                MyFeedFragmentDirections.actionNavigationMyFeedToLikesListFragment(
                    ShallowProfileListViewModel.DisplayState.POST, postId = post.id
                )
            )
        } catch (e: Exception) {
            Timber.d("caught navigation error")
        }
    }

    private fun onCommentClicked(post: PostRemoteEntity) {
        // Opens the detailed post in the default COMMENT state.
        navigateToCorrectPost(post)
    }

    private fun onGoToCommentClicked(post: PostRemoteEntity) {
        navigateToCorrectPost(post, DetailedPostViewModel.PostState.COMMENT_LIST)
    }

    /**
     * Both comment actions share this method. Only the PostState differs: COMMENT by default,
     * COMMENT_LIST from onGoToCommentClicked.
     */
    private fun navigateToCorrectPost(
        post: PostRemoteEntity,
        state: DetailedPostViewModel.PostState = DetailedPostViewModel.PostState.COMMENT
    ) {
        try {
            val navController: NavController = findNavController()
            val nextDirection = MyFeedFragmentDirections.actionNavigationMyFeedToDetailedPostFragment(
                postId = post.id, detailedPostState = state
            )
            navController.navigate(nextDirection)
        }
        catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    private fun onShareClicked(post: PostRemoteEntity) {
        // Share only happens when the author id is 1. Other posts, and posts with no author, do
        // nothing.
        post.author?.let { profile ->
            if (profile.id == 1L) createPostShareIntent(post = post)
        }
    }

    private fun onMoreOptionClicked(post: PostRemoteEntity, position: Int) {
        // Paused before the sheet opens, so playback does not continue behind it.
        videoPlayerUtil.pauseVideo()
        // The third argument is true only for a source of type youtube, twitter, instagram or
        // facebook, and false with no source. The last is true only for a "user" author who is not
        // followed; a null isFollowing counts as followed, which gives false.
        val dialog = PostOptionSheetDialog(
            position,
            post,
            post.source?.let { it.type == "youtube" || it.type == "twitter" || it.type == "instagram" || it.type == "facebook" } ?: false,
            this,
            ::sendEventToFirebase,
            post.author?.type == "user" && !(post.author?.isFollowing ?: true)
        )
        dialog.show(parentFragmentManager, "post-options")
    }

    private fun onTagClicked(id: Long) {
        try {
            findNavController().navigate(
                MyFeedFragmentDirections.actionNavigationMyFeedToBandPageFragment(
                    id
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Hands the preview to the shared view model. Rows redraw through the playState observer when
     * that state changes.
     */
    fun onPlayClick(songPreview: SongPreview) {
        mainViewModel.setSongPreview(songPreview)
    }

    private fun onEventClicked(id: Long, type: String) {
        navigateToEvent(id, type)
    }

    override fun onResume() {
        super.onResume()

        // The player resumes first. Feed handling runs in a coroutine because submitData suspends.
        videoPlayerUtil.onResume()
        lifecycleScope.launch {
            // Three cases. With no updateFeed flag and no cached feed, the list is cleared and the
            // first page is loaded. With no flag and a cached feed, the whole cached list is
            // resubmitted and the spinner is hidden. With the flag set, the list is cleared and a
            // refresh is requested.
            if (arguments?.getBoolean("updateFeed") != true) {
                // `!= false` is true for a null or empty list, and also when feed.value itself is
                // null, because the safe call then gives null.
                if (viewModel.feed.value?.isNullOrEmpty() != false) {
                    postPageDataAdapter?.submitData(PagingData.empty())
                    postPageDataAdapter?.notifyDataSetChanged()
                    viewModel.getNewFeedPage(true)
                } else {
                    postPageDataAdapter?.submitData(PagingData.from(viewModel.getFullFeed().toList()))
                    postPageDataAdapter?.notifyDataSetChanged()
                    binding.loadingSpinner.visibility = View.GONE
                }
            } else {
                postPageDataAdapter?.submitData(PagingData.empty())
                postPageDataAdapter?.notifyDataSetChanged()
                viewModel.refreshMyFeed(true)
            }

            // Clearing the arguments makes an updateFeed request act only once; a later resume
            // reuses the cached feed.
            arguments?.clear()
        }
    }

    private fun initSwipeToRefresh() {
        // Empties the adapter before refreshing. The feed observer turns off the refresh indicator
        // when the new list arrives.
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                postPageDataAdapter?.submitData(PagingData.empty())
                viewModel.refreshMyFeed(true)
            }
        }
    }

    private fun initObservers() {
        // A removal resubmits the full list from getFullFeed instead of removing one row. The
        // position value only has to be non-null.
        viewModel.itemRemoved.observe(viewLifecycleOwner, { pos ->
            pos?.let {
                lifecycleScope.launch {
                    postPageDataAdapter?.submitData(PagingData.from(viewModel.getFullFeed().toList()))
                }
            }
        })
        // Each list replaces the adapter content as static PagingData. Paging is therefore driven
        // by getNewFeedPage and the scroll listener, not by the adapter's own loading.
        viewModel.feed.observe(viewLifecycleOwner, { list ->
            list?.let {
                lifecycleScope.launch {
                    binding.swipeRefresh.isRefreshing = false
                    postPageDataAdapter?.submitData(PagingData.from(it.toList()))
                }
            }
        })
        // Any error code is shown, stops both spinners, and is then acknowledged with
        // handleErrorCode. Code -1 also shows the network-error group, whose retry text reloads
        // the first page.
        viewModel.errorCode.observe(viewLifecycleOwner, { code ->
            code?.let {
                showErrorMessage("Error code: $code, ${viewModel.errorMessage}")
                binding.loadingSpinner.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false

                if (code == -1) {
                    // show retry button
                    binding.grpNetworkError.visibility = View.VISIBLE
                    // Set again each time -1 arrives, replacing the previous listener.
                    binding.txtRetryLoadingPosts.setOnClickListener {
                        lifecycleScope.launch {
                            binding.grpNetworkError.visibility = View.GONE
                            viewModel.getNewFeedPage(true)
                        }
                    }
                }
                viewModel.handleErrorCode()
            }
        })

        viewModel.postReportSuccess.observe(viewLifecycleOwner, {
            // Only true shows the dialog. handlePostReport is then called, in the same way as
            // handleErrorCode and handleMuteSuccess after theirs.
            if (it == true) {
                showInfoDialog(
                    getString(R.string.report_post_title),
                    getString(R.string.reported),
                    null
                )
                viewModel.handlePostReport()
            }
        })
        networkWatcher.watchNetworkAsLiveData().observe(viewLifecycleOwner, { isAvailable ->
            if (isAvailable && !videoPlayerUtil.neverAutoPlay) {
                videoPlayerUtil.autoPlay =
                    if (networkWatcher.isOverCellular() && viewModel.autoPlayVideosOverCell()) {
                        true
                    } else {
                        networkWatcher.isOverWifi()
                    }
                // The adapter gets the new flag, and every row is rebound to apply it.
                postPageDataAdapter?.autoPlayVideo(videoPlayerUtil.autoPlay)
                postPageDataAdapter?.notifyDataSetChanged()
            }
        })

        viewModel.muteSuccess.observe(
            viewLifecycleOwner
        ) { o ->
            o?.let {
                Toast.makeText(
                    requireContext(),
                    "User has been blocked",
                    Toast.LENGTH_SHORT
                ).show()
                // Acknowledged after the toast so the view model can reset the result.
                viewModel.handleMuteSuccess()
            }
        }

        mainViewModel.playState.observe(viewLifecycleOwner, { currentPlayState ->
            currentPlayState?.let {
                // Positions are read before the adapter state changes. The previous
                // song-of-the-day row is redrawn first, then the state and URI are stored, then
                // the current row is redrawn. The Pair payload lets the adapter update those rows
                // in part. The URI falls back to the text "null" here.
                val posSotd = postPageDataAdapter?.posSotD ?: -1
                val uri = mainViewModel.currentlyPlayingSong.value?.songPreview?.spotifyUri ?: "null"
                val previousPosSotd = postPageDataAdapter?.previousPosSotD ?: -1
                if (previousPosSotd >= 0) postPageDataAdapter?.notifyItemChanged(previousPosSotd, Pair(currentPlayState, uri))
                postPageDataAdapter?.playState = currentPlayState
                postPageDataAdapter?.currentSongPreviewUri = uri
                if (posSotd != -1) {
                    // getItemViewType is compared with a layout id, confirming the row at posSotd
                    // still holds the song-of-the-day article before it is redrawn.
                    if (postPageDataAdapter?.getItemViewType(posSotd) == R.layout.post_item_article_song_of_the_day) {
                        postPageDataAdapter?.notifyItemChanged(posSotd, Pair(currentPlayState, uri))
                    }
                }
            }
        })

        viewModel.isLoadingSpinnerActive.observe(viewLifecycleOwner, {
            binding.loadingSpinner.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun initOnClickListeners() {
        binding.btnMyBonds.setOnClickListener {
            try {
                findNavController().navigate(
                    MyFeedFragmentDirections.actionNavigationMyFeedToMyBondsFragment()
                )
            } catch (e: Exception) {
                // A failed navigation shows a toast instead of crashing.
                Toast.makeText(
                    requireContext(),
                    "Could not navigate to destination, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // PostOptionDialogListener overrides
    override fun onReportClicked(postId: Long) {
        // The reason is the trimmed text of the inflated field, read only when report is pressed.
        // The outcome comes back through postReportSuccess.
        val edtTextBinding = DialogEditTextBinding.inflate(layoutInflater)
        AlertDialog.Builder(requireContext())
            .setView(edtTextBinding.root)
            .setTitle(getString(R.string.report_post_title))
            .setPositiveButton(R.string.report) { _, _ ->
                viewModel.reportPostById(postId, edtTextBinding.edtTxt.text.toString().trim())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onMuteClicked(user: ShallowProfileRemoteEntity) {
        // Muting only happens after confirmation. The outcome comes back through muteSuccess as a
        // toast.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.mute_title))
            .setMessage(getString(R.string.mute_message))
            .setPositiveButton(getString(R.string.mute)) { _, _ ->
                viewModel.muteProfile(user)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    override fun onDeleteClicked(postId: Long, position: Int) {
        // The position is not used. The list changes only when the view model emits itemRemoved or
        // a new feed.
        viewModel.deletePostById(postId)
    }

    override fun onShowOriginalClicked(type: String, url: String) {
        super.openExternalLink(type, url)
    }

    override fun onEditClicked(post: PostRemoteEntity, position: Int) {
        navigateEditPost(post)
    }

    // PostMediaViewPagerAdapterListener overrides

    override fun volumeClick(videoViewHolder: PostMediaTypeVideoViewHolder) {
        try {
            // Player exceptions from the volume toggle are shown as a message instead of
            // propagating.
            videoPlayerUtil.volumeClick(videoViewHolder)
        } catch (e: Exception) {
            showErrorMessage(e.message ?: "Unknown error")
        }
    }

    override fun playVideo(videoViewHolder: PostMediaTypeVideoViewHolder, force: Boolean) {
        videoPlayerUtil.playVideo(videoViewHolder, force)
    }

    override fun pauseVideo(videoViewHolder: PostMediaTypeVideoViewHolder) {
        videoPlayerUtil.pauseVideo(videoViewHolder)
    }

    override fun seekTo(milli: Float) {
        // dragging is set before seeking and cleared only by stopSeek, so callers must pair these
        // calls around a drag.
        videoPlayerUtil.dragging = true
        videoPlayerUtil.seek(milli)
    }

    override fun stopSeek() {
        videoPlayerUtil.dragging = false
    }

    override fun hasVolume(): Boolean {
        return videoPlayerUtil.hasVolume()
    }

    override fun unregisterZoomy(postImage: View) {
        Zoomy.unregister(postImage)
    }

    override fun registerZoomy(postImage: View) {
        // Pinch zoom is registered per image view against the activity. An IllegalStateException
        // is reported as a message.
        try {
            Zoomy.Builder(requireActivity())
                .target(postImage)
                .register()
        } catch (e: IllegalStateException) {
            showErrorMessage(e.message ?: "Could not set pinch zoom")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current video when the fragment leaves the foreground; onResume resumes the
        // player.
        videoPlayerUtil.pauseVideo()
    }

    override fun onDestroyView() {
        // Removes the scroll listener and hides the button while the view still exists. The player
        // is only stopped here and released in onDestroy, because the fragment outlives its view.
        if (::binding.isInitialized) {
            binding.btnMyBonds.visibility = View.GONE
            binding.myFeedList.removeOnScrollListener(scrollListener)
        }
        videoPlayerUtil.stop()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super, and after onDestroyView has already stopped playback.
        videoPlayerUtil.release()
    }
}
