/*
 * Shows a feed of posts filtered by a type string. "Highlights" takes its lists from the view
 * model's articleFeed and "Videos" from its videoFeed, and each observer ignores lists for the
 * type not currently selected. The adapter and scroll listener are built in onCreate, before
 * onCreateView attaches them to the list, and each LiveData list is handed to the adapter as a new
 * PagingData snapshot. Scrolling asks for further pages near the end of the list and, for
 * "Highlights", has VideoPlayerUtil check the visible posts for video. Play state from the
 * activity-scoped view model is pushed to the affected rows as change payloads, while
 * VideoPlayerUtil is stopped with the view and released with the fragment.
 */
package se.dorvivia.bandbond.ui.main.exclusive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ablanco.zoomy.Zoomy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.FragmentExclusiveBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.ExclusiveAdapter
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.main.explore.CommunityFragmentDirections
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.VideoPlayerUtil
import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeVideoViewHolder
import se.dorvivia.bandbond.utils.NetworkWatcher

@AndroidEntryPoint
class ExclusiveFragment : Hilt_ExclusiveFragment(), PostMediaViewPagerAdapterListener {

    /**
     * Set only between onCreateView and onDestroyView, so callbacks that can run outside that
     * window use safe calls.
     */
    private var binding: FragmentExclusiveBinding? = null
    private val viewModel: ExclusiveViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Built in onCreate and kept across view recreation; onCreateView and the observers expect it
     * to be set already.
     */
    private lateinit var exclusiveAdapter: ExclusiveAdapter
    /**
     * Assigned only in onAttach when the host is MainActivity; under any other host, every later
     * use throws UninitializedPropertyAccessException.
     */
    private lateinit var videoPlayerUtil: VideoPlayerUtil
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var networkWatcher: NetworkWatcher

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainActivity) {
            videoPlayerUtil = VideoPlayerUtil(context, showErrorMessage = this::showErrorMessage)
        }
        // Takes one shared watcher from the application rather than the activity.
        networkWatcher = NetworkWatcher.getInstance(requireActivity().application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateView, which attaches exclusiveAdapter and scrollListener to the
        // list.
        initAdapter()
        // Starts on "Highlights", the only type that the scroll listener ties to video checks and
        // that the articleFeed observer accepts.
        setFilteredList("Highlights")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExclusiveBinding.inflate(inflater, container, false)

        setToolbarTransparent(false)
        setToolbarVisible(true)
        setNavBarVisible(true)
        setToolbarTitle("")
        setUserAvatarVisible(true)

        initObservers()

        binding?.exclusiveList?.adapter = exclusiveAdapter
        binding?.exclusiveList?.addOnScrollListener(scrollListener)

        initSwipeToRefresh()

        // Copies the stored setting on each view creation; the network observer reads this flag to
        // skip its autoplay decision.
        videoPlayerUtil.neverAutoPlay = viewModel.neverAutoPlayVideosSetting

        return binding!!.root
    }

    private fun initAdapter() {
        val requestManager = GlideApp.with(this)

        // Captures the current playback when the adapter is built, so rows bound before the
        // playState observer first fires still show it; with no state set it falls back to
        // stopped.
        val playState = mainViewModel.playState.value ?: MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED
        val songPreviewUri = mainViewModel.currentlyPlayingSong.value?.songPreview?.spotifyUri ?: ""

        exclusiveAdapter = ExclusiveAdapter(
            postMediaViewPagerAdapterListener = this,
            onItemClicked = this::onItemClicked,
            onLikeClicked = this::onLikeClicked,
            onGoToLikeClicked = this::onGoToLikeClicked,
            onCommentClicked = this::onCommentClicked,
            onGoToCommentClicked = this::onGoToCommentClicked,
            onShareClicked = this::onShareClicked,
            onTagClicked = this::onTagClicked,
            glide = requestManager,
            navigateInternalLink = this::navigateInternalLink,
            sendEventToFirebase = this::sendEventToFirebase,
            onPlayClick = this::onPlayClick,
            onEventClicked = this::onEventClicked,
            playState = playState,
            currentSongPreviewUri = songPreviewUri
        )
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Video checks run only for "Highlights" and only on IDLE or SETTLING, that is,
                // once scrolling comes to rest, not while dragging.
                val isNews = (viewModel.currentType == "Highlights")
                if (isNews) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        videoPlayerUtil.checkPostForVideo(recyclerView)
                    }
                }
                if (binding != null) {
                    val linearLayoutManager = binding!!.exclusiveList.layoutManager as LinearLayoutManager
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                    // Load the next page when close to the end of the list
                    if (lastVisibleItem >= linearLayoutManager.itemCount - 10) {
                        // With 30 items, a last visible position of 20 or more asks for a page (20
                        // >= 30 - 10); an empty list (position -1, count 0) also passes. The check
                        // runs on every scroll state change, so one gesture can call this more
                        // than once.
                        viewModel.getNewExclusiveFeedPage()
                    }
                }
            }
        }
    }

    private fun onPlayClick(songPreview: SongPreview) {
        mainViewModel.setSongPreview(songPreview)
    }

    private fun onEventClicked(id: Long, type: String) {
        navigateToEvent(id, type)
    }

    private fun onItemClicked(post: PostRemoteEntity) {
        navigateDetailedPost(post, true, "")
    }

    private fun onLikeClicked(post: PostRemoteEntity, like: Boolean) {
        // The flag passed by the adapter chooses between liking and unliking; the result comes
        // back through the view model.
        if (like) {
            viewModel.likePost(post)
        } else {
            viewModel.unlikePost(post)
        }
    }

    private fun onGoToLikeClicked(post: PostRemoteEntity) {
        try {
            // The action comes from CommunityFragmentDirections, with -1L as the second argument
            // and the post id as the third; when the current destination lacks that action,
            // navigate throws and the catch drops it.
            findNavController().navigate(
                CommunityFragmentDirections.actionNavigationExploreToShallowProfileListFragment(
                    ShallowProfileListViewModel.DisplayState.POST,
                    -1L,
                    post.id
                )
            )
        } catch (e: Exception) {
            // Navigation failures are ignored
        }
    }

    private fun onCommentClicked(post: PostRemoteEntity) {
        navigatePostComment(post, DetailedPostViewModel.PostState.COMMENT, true, "")
    }

    private fun onGoToCommentClicked(post: PostRemoteEntity) {
        navigatePostComment(post, DetailedPostViewModel.PostState.COMMENT_LIST, true, "")
    }

    private fun onShareClicked(post: PostRemoteEntity) {
        createPostShareIntent(post)
    }

    private fun onTagClicked(id: Long) {
        navigateProfile(id, "band")
    }

    private fun setFilteredList(type: String) {
        // Clears the adapter and scrolls to the top before loading, so rows of the previous type
        // do not appear under the new one. A null cached list and an empty one both show the
        // spinner, while a non-empty one is shown at once. In every case a new page is requested,
        // and its result arrives through the observer for the matching type.
        lifecycleScope.launch {
            viewModel.currentType = type
            exclusiveAdapter.submitData(PagingData.empty())
            binding?.exclusiveList?.scrollToPosition(0)

            val localList = viewModel.getFilteredTypeList(type)
            if (localList == null) {
                binding?.loadingSpinner?.visibility = View.VISIBLE
            } else {
                if (localList.isEmpty()) {
                    binding?.loadingSpinner?.visibility = View.VISIBLE
                }
                exclusiveAdapter.submitData(PagingData.from(localList))
            }

            exclusiveAdapter.notifyDataSetChanged()

            viewModel.getNewExclusiveFeedPage()
        }
    }

    private fun submitData(data: PagingData<PostRemoteEntity>) {
        // Runs the suspending submitData in lifecycleScope so the LiveData observers can pass new
        // lists in.
        lifecycleScope.launch {
            exclusiveAdapter.submitData(data)
            exclusiveAdapter.notifyDataSetChanged()
        }
    }

    private fun initObservers() {
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            error?.let {
                // Each error is shown once: handleErrorMessage follows at once, and both loading
                // indicators are stopped.
                showErrorMessage(it)
                viewModel.handleErrorMessage()
                binding?.loadingSpinner?.visibility = View.GONE
                binding?.swipeRefresh?.isRefreshing = false
            }
        }
        viewModel.articleFeed.observe(viewLifecycleOwner) { feedItem ->
            feedItem?.let {

                binding?.swipeRefresh?.isRefreshing = false
                // An empty list only stops the refresh indicator; the spinner stays up until a
                // non-empty list for the current type arrives.
                if (feedItem.isNotEmpty()) {
                    if(viewModel.currentType == "Highlights") {
                        binding?.loadingSpinner?.visibility = View.GONE
                        submitData(PagingData.from(feedItem))
                    }
                }
            }
        }
        viewModel.videoFeed.observe(viewLifecycleOwner) { feedItem ->
            feedItem?.let {

                binding?.swipeRefresh?.isRefreshing = false
                if (feedItem.isNotEmpty()) {
                    if(viewModel.currentType == "Videos") {
                        binding?.loadingSpinner?.visibility = View.GONE
                        submitData(PagingData.from(feedItem))
                    }
                }
            }
        }
        mainViewModel.playState.observe(viewLifecycleOwner) { playState ->
            playState?.let {
                // Up to two rows are repainted: previousPosSotD and posSotD. Each gets a Pair of
                // play state and URI as payload, so the row can update without a full rebind. The
                // adapter fields are set in between so that rows bound later use the new state.
                val previousSotD = exclusiveAdapter.posSotD
                val songPreviewUri =
                    mainViewModel.currentlyPlayingSong.value?.songPreview?.spotifyUri ?: "null"
                if (exclusiveAdapter.previousPosSotD >= 0) {
                    exclusiveAdapter.notifyItemChanged(
                        exclusiveAdapter.previousPosSotD,
                        Pair(playState, songPreviewUri)
                    )
                }
                exclusiveAdapter.playState = playState
                exclusiveAdapter.currentSongPreviewUri = songPreviewUri
                // posSotD is notified only when it is set and its row still uses the
                // post_item_article_song_of_the_day layout.
                if (previousSotD != -1 &&
                    exclusiveAdapter.getItemViewType(previousSotD) == R.layout.post_item_article_song_of_the_day
                ) {
                    exclusiveAdapter.notifyItemChanged(
                        previousSotD,
                        Pair(playState, songPreviewUri)
                    )
                }
            }
        }
        networkWatcher.watchNetworkAsLiveData().observe(viewLifecycleOwner) { hasNetwork ->
            if (hasNetwork) {
                if (videoPlayerUtil.neverAutoPlay) {
                    return@observe
                }
                videoPlayerUtil.autoPlay = if (networkWatcher.isOverCellular() && viewModel.autoPlayVideosOverCell()) {
                    true
                } else networkWatcher.isOverWifi()

                exclusiveAdapter.autoPlayVideo(videoPlayerUtil.autoPlay)
                exclusiveAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initSwipeToRefresh() {
        binding?.swipeRefresh?.setOnRefreshListener {
            lifecycleScope.launch {
                // Empties the list before refreshFeed, so old posts vanish at once; the refresh
                // indicator is cleared later by the feed or error observers.
                exclusiveAdapter.submitData(PagingData.empty())
                exclusiveAdapter.notifyDataSetChanged()

                viewModel.refreshFeed()
            }
        }
    }

    override fun volumeClick(videoViewHolder: PostMediaTypeVideoViewHolder) {
        // Errors from toggling volume are shown as a message instead of being thrown to the
        // adapter.
        try {
            videoPlayerUtil.volumeClick(videoViewHolder)
        } catch (e: Exception) {
            showErrorMessage(e.message ?: "Unknown error")
        }
    }

    override fun playVideo(videoViewHolder: PostMediaTypeVideoViewHolder, restart: Boolean) {
        videoPlayerUtil.playVideo(videoViewHolder, restart)
    }

    override fun pauseVideo(videoViewHolder: PostMediaTypeVideoViewHolder) {
        videoPlayerUtil.pauseVideo(videoViewHolder)
    }

    override fun seekTo(seekToMilli: Float) {
        // Marks dragging before seeking so the player knows the user is scrubbing; stopSeek clears
        // the flag when the gesture ends.
        videoPlayerUtil.dragging = true
        videoPlayerUtil.seek(seekToMilli)
    }

    override fun stopSeek() {
        videoPlayerUtil.dragging =  false
    }

    override fun hasVolume(): Boolean {
        return videoPlayerUtil.hasVolume()
    }

    override fun unregisterZoomy(postImage: View) {
        Zoomy.unregister(postImage)
    }

    override fun registerZoomy(postImage: View) {
        // An IllegalStateException from registration is shown as a message, and the image is left
        // without pinch zoom.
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
        // Pauses playback whenever the fragment leaves the foreground.
        videoPlayerUtil.pauseVideo()
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, from the old RecyclerView before the view
        // is torn down.
        binding?.exclusiveList?.adapter = null
        super.onDestroyView()
        // Playback is only stopped with the view; the same VideoPlayerUtil serves a recreated view
        // and is released in onDestroy.
        videoPlayerUtil.stop()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayerUtil.release()
    }
}
