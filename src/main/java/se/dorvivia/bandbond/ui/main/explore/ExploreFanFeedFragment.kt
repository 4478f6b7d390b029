/*
 * Shows the fan feed as a paged grid of posts and hands each post action back to
 * ExploreFanFeedViewModel, to navigation, or to VideoPlayerUtil for inline video. Setup runs in a
 * fixed order: onAttach builds videoPlayerUtil and networkWatcher, onCreate builds the adapter and
 * scroll listener, onCreateView inflates the binding and registers observers, and onViewCreated
 * attaches both to the grid. Posts flow from the view model's feed LiveData into the adapter as a
 * whole list. Scrolling near the end asks the view model for another page. The scroll listener,
 * the network observer, the lifecycle callbacks and the media callbacks all share the one
 * videoPlayerUtil.
 */
package se.dorvivia.bandbond.ui.main.explore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ablanco.zoomy.Zoomy
import com.ablanco.zoomy.ZoomyConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.databinding.DialogEditTextBinding
import se.dorvivia.bandbond.databinding.FragmentExploreFeedBinding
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

/**
 * Serves as the listener for both the post option sheet and the post media callbacks, so taps
 * inside rows and dialogs come back to this fragment.
 */
@AndroidEntryPoint
class ExploreFanFeedFragment: Hilt_ExploreFanFeedFragment(),
    PostOptionDialogListener, PostMediaViewPagerAdapterListener
{
    // Belongs to this fragment, so the feed and its one-shot flags outlive view recreation but not
    // the fragment.
    internal val viewModel: ExploreFanFeedViewModel by viewModels()

    // Reassigned on every onCreateView. The scroll listener and the observers read it lazily, so
    // they always see the current view.
    lateinit var binding: FragmentExploreFeedBinding
    // Built once in onCreate and kept across view recreations. onDestroyView only detaches it from
    // the RecyclerView.
    var postPageDataAdapter: PostPagingDataAdapter? = null
    // Assigned in initAdapter, so it exists before onViewCreated adds it to the grid.
    lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var networkWatcher: NetworkWatcher
    // Assigned only when the host is MainActivity. Any other host leaves it unset, and the first
    // access in onCreateView would throw.
    private lateinit var videoPlayerUtil: VideoPlayerUtil

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainActivity) {
            videoPlayerUtil = VideoPlayerUtil(
                context,
                this::showErrorMessage
            )
        }

        val application = requireActivity().application
        // Stored for the network observer, which also queries it for cellular or Wi-Fi state.
        networkWatcher = NetworkWatcher.getInstance(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the adapter and listener are ready for onViewCreated and
        // survive back-stack view rebuilds.
        initAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreFeedBinding.inflate(inflater, container, false)

        // Needs the binding from the line above, since it sets the listener on
        // binding.swipeRefresh.
        initSwipeToRefresh()

        // The ZoomyConfig tells the lib which options to use
        val zoomyConfig = ZoomyConfig()
        // Disable the immersive mode
        zoomyConfig.setImmersiveModeEnabled(false)
        // Turns off the zoom animation too, so pinch zoom opens without animation and without
        // immersive mode.
        zoomyConfig.setZoomAnimationEnabled(false)

        // You need to set the config before registering the zoomable views
        Zoomy.setDefaultConfig(zoomyConfig)

        initObservers()
        // Reads the never-autoplay setting once per view. The network observer checks this flag
        // before it enables autoplay.
        videoPlayerUtil.neverAutoPlay = viewModel.getNeverAutoPlayVideosSetting()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reattaches the retained adapter to the new grid, so a rebuilt view shows the same posts.
        binding.gridList.adapter = postPageDataAdapter
        binding.gridList.addOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the pauseVideo call in onPause.
        videoPlayerUtil.onResume()
    }

    private fun initAdapter() {
        postPageDataAdapter =
            PostPagingDataAdapter(
                this,
                this::onItemClicked,
                this::onLikeClicked,
                this::onGoToLikeClicked,
                this::onCommentClicked,
                this::onShareClicked,
                this::onMoreOptionClicked,
                this::onGoToCommentClicked,
                this::onTagClicked,
                this::navigateInternalLink,
                this::sendEventToFirebase,
                onPlayClick = null,
                onEventClicked = this::onEventClicked,
                playState = MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED,
                currentSongPreviewUri = ""
            )
        // Handles two jobs: video checks once scrolling settles, and paging near the end of the
        // list.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Assumes the grid uses a GridLayoutManager. Any other layout manager makes this
                // cast throw.
                val layoutManager = (binding.gridList.layoutManager as GridLayoutManager)

                // Checks for a video only when the list comes to rest, not while it is dragging or
                // settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    videoPlayerUtil.checkPostForVideo(recyclerView)
                }

                // Load the next page when close to the end of the list
                val totalItemCount: Int = layoutManager.itemCount
                // Holds the position of the last visible item, not a count.
                val visibleItemCount: Int = layoutManager.findLastVisibleItemPosition()
                // With 50 items and the last visible position at 40, 40 >= 40 loads a page. This
                // runs on every scroll state change, so one position can request several times. A
                // list of ten or fewer items always qualifies.
                if (visibleItemCount >= totalItemCount - 10) {
                    viewModel.getNewFanFeedPage()
                }
            }
        }
    }

    private fun onItemClicked(shallowPost: PostRemoteEntity) {
        // Posts without an author ignore the tap.
        shallowPost.author?.let {
            navigateProfile(it.id, it.type)
        }
    }

    private fun onLikeClicked(post: PostRemoteEntity, like: Boolean) {
        if (like) {
            viewModel.likePost(post)
        } else {
            viewModel.unlikePost(post)
        }
    }

    private fun onGoToLikeClicked(post: PostRemoteEntity) {
        // Any exception from navigating is caught and dropped, so the tap then does nothing.
        try {
            findNavController().navigate(
                CommunityFragmentDirections.actionNavigationExploreToShallowProfileListFragment(
                    ShallowProfileListViewModel.DisplayState.POST,
                    postId = post.id,
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun onCommentClicked(post: PostRemoteEntity) {
        // Passes "community" as the last argument. The comment-list handler below passes the same
        // value.
        navigatePostComment(post, DetailedPostViewModel.PostState.COMMENT, null, "community")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onShareClicked(post: PostRemoteEntity) {
    }

    private fun onGoToCommentClicked(post: PostRemoteEntity) {
        navigatePostComment(post, DetailedPostViewModel.PostState.COMMENT_LIST, null, "community")
    }

    private fun onMoreOptionClicked(post: PostRemoteEntity, layoutPosition: Int) {
        // Stops playback before the option sheet covers the list.
        videoPlayerUtil.pauseVideo()
        // For example, a source type of "twitter" gives true, while a null source, a null type or
        // any unlisted string gives false.
        val isOnOtherPlatform = post.source?.type?.let { type ->
            when(type) {
                "youtube",
                "twitter",
                "instagram",
                "facebook" -> true
                else -> false
            }
        } ?: false
        // Passes this fragment as the listener, so report, delete, edit, mute and show-original
        // choices return to the overrides below.
        PostOptionSheetDialog(layoutPosition, post, isOnOtherPlatform,
            this, this::sendEventToFirebase, false)
            .show(parentFragmentManager, "post-options")
    }

    private fun onTagClicked(id: Long) {
        // Tag ids always open a profile of type "band".
        navigateProfile(id, "band")
    }

    private fun onEventClicked(id: Long, type: String) {
        navigateToEvent(id, type)
    }

    private fun initSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // submitData suspends, so the clear and the refresh run in a coroutine. The spinner
            // stops only when the feed observer gets the new list.
            lifecycleScope.launch {
                postPageDataAdapter?.submitData(PagingData.empty())
                postPageDataAdapter?.notifyDataSetChanged()
                viewModel.refreshFanFeed()
            }
        }
    }

    private fun initObservers() {
        // The position is only checked for null. It does not select a row.
        viewModel.itemRemoved.observe(viewLifecycleOwner) {
            it?.let { position ->
                lifecycleScope.launch {
                    // Instead of removing one row, the whole list is rebuilt from
                    // viewModel.getFullFeed(). The emitted position is not used.
                    postPageDataAdapter?.submitData(PagingData.empty())
                    postPageDataAdapter?.submitData(PagingData.from(viewModel.getFullFeed()))
                    postPageDataAdapter?.notifyDataSetChanged()
                    // Clears the event so that re-observing after view recreation does not rebuild
                    // the list again.
                    viewModel.handlePostDeleteSuccess()
                }
            }
        }

        viewModel.feed.observe(viewLifecycleOwner) {
            it?.let { list ->
                lifecycleScope.launch {
                    // Stops the refresh spinner on every emission, including empty ones.
                    binding.swipeRefresh.isRefreshing = false

                    // An empty emission keeps the current items. The empty text shows only when
                    // the adapter is also empty.
                    if(list.isEmpty()) {
                        binding.txtListEmpty.visibility =
                            if(postPageDataAdapter?.itemCount == 0) View.VISIBLE
                            else View.GONE
                        return@launch
                    }
                    // Replaces the adapter's content with the full emitted list as a single static
                    // page.
                    postPageDataAdapter?.submitData(PagingData.from(list))
                    postPageDataAdapter?.notifyDataSetChanged()
                    // Removing before adding keeps the listener from being registered twice, since
                    // onViewCreated already added it.
                    binding.gridList.removeOnScrollListener(scrollListener)
                    binding.gridList.addOnScrollListener(scrollListener)
                    binding.txtListEmpty.visibility = View.GONE
                }
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let {
                showErrorMessage(it)
                // Clears the message after showing it, so it is not shown again when observation
                // resumes.
                viewModel.handleErrorMessage()
            }
        }
        viewModel.likePostSuccess.observe(viewLifecycleOwner) {
            it?.let {
                if (!it) {
                    showErrorMessage("Could not like, error: ${viewModel.errorMessage.value}")
                }
                // Resets the result whether the like succeeded or failed. The unlike handler below
                // does the same.
                viewModel.handleLikePostSuccess()
            }
        }
        viewModel.unlikePostSuccess.observe(viewLifecycleOwner) {
            it?.let {
                if (!it) {
                    showErrorMessage("Could not unlike, error: ${viewModel.errorMessage.value}")
                }
                viewModel.handleUnlikePost()
            }
        }

        viewModel.postReportSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                showInfoDialog(
                    getString(R.string.report_post_title),
                    getString(R.string.reported),
                    null
                )
                // Resets only after showing the dialog. A false value does nothing.
                viewModel.handlePostReport()
            }
        }
        viewModel.postDeleteFailed.observe(viewLifecycleOwner) {
            if (it == true) {
                // Only clears the failure flag. No message is shown here.
                viewModel.handlePostDelete()
            }
        }
        networkWatcher.watchNetworkAsLiveData().observe(viewLifecycleOwner) {
            // Offline updates are ignored, so autoplay keeps its last value.
            if (!it) {
                return@observe
            }
            if(videoPlayerUtil.neverAutoPlay) {
                return@observe
            }
            // On cellular with the cellular setting on, this gives true. On cellular with the
            // setting off, it falls back to isOverWifi(). On Wi-Fi it gives true.
            videoPlayerUtil.autoPlay = if(networkWatcher.isOverCellular() && viewModel.autoPlayVideosOverCell())
                true
            else
                networkWatcher.isOverWifi()

            // Pushes the new autoplay value to the adapter, then rebinds every row so the visible
            // videos pick it up.
            postPageDataAdapter?.autoPlayVideo(videoPlayerUtil.autoPlay)
            postPageDataAdapter?.notifyDataSetChanged()
        }
        viewModel.muteSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                // Clears the flag before showing the toast.
                viewModel.handleMuteSuccess()
                Toast.makeText(context, "User has been blocked", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Inflates a text-field dialog. On confirm, it sends the trimmed text with the post id.
    override fun onReportClicked(postId: Long) {
        val dialogBinding = DialogEditTextBinding.inflate(layoutInflater)
        AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setTitle(getString(R.string.report_post_title))
            .setPositiveButton(R.string.report) { _, _ ->
                viewModel.reportPost(postId, dialogBinding.edtTxt.text.toString().trim())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDeleteClicked(postId: Long, position: Int) {
        // Ignores the position. The row disappears when itemRemoved fires and the list is rebuilt.
        viewModel.deletePostById(postId)
    }

    override fun onShowOriginalClicked(type: String, url: String) {
        super.openExternalLink(type, url)
    }

    override fun onEditClicked(post: PostRemoteEntity, position: Int) {
        navigateEditPost(post)
    }

    override fun onMuteClicked(user: ShallowProfileRemoteEntity) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.mute_title))
            .setMessage(getString(R.string.mute_message))
            .setPositiveButton(getString(R.string.mute)) { _, _ ->
                viewModel.muteProfile(user)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    override fun volumeClick(videoViewHolder: PostMediaTypeVideoViewHolder) {
        try {
            // Shows any failure while toggling volume as a message instead of letting it
            // propagate.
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
        // Sets dragging before seeking. stopSeek clears it when the drag ends.
        videoPlayerUtil.dragging = true
        videoPlayerUtil.seek(milli)
    }

    override fun stopSeek() {
        videoPlayerUtil.dragging = false
    }

    override fun hasVolume(): Boolean = videoPlayerUtil.hasVolume()

    override fun unregisterZoomy(postImage: View) {
        Zoomy.unregister(postImage)
    }

    override fun registerZoomy(postImage: View) {
        try {
            // Any IllegalStateException from registering becomes an error message, so that image
            // simply has no pinch zoom.
            Zoomy.Builder(requireActivity()).target(postImage).register()
        } catch (e: IllegalStateException) {
            showErrorMessage(e.message ?: "Could not set pinch zoom")
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayerUtil.pauseVideo()
    }

    override fun onDestroyView() {
        // Detaches the retained adapter before the view goes away, so the old RecyclerView no
        // longer references it.
        binding.gridList.adapter = null
        super.onDestroyView()
        // Stops playback when the view is destroyed, but keeps the same util for the next view. It
        // is released only in onDestroy.
        videoPlayerUtil.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayerUtil.release()
    }
}
