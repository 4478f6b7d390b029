/*
 * Shows one event: onViewCreated asks the view model for the event id from the navigation
 * arguments, and each eventModel emission fills the header, image, lineup, location, time,
 * description and link lists, then starts paging posts about the event into a RecyclerView.
 * LiveData from the view model drives the rest: eventPostList feeds the paging adapter, and other
 * streams handle errors, reports, deletions, saving and muting. The activity-scoped view model's
 * play state is pushed into song-of-the-day rows. A VideoPlayerUtil follows network type and
 * autoplay settings, and is paused, stopped and released in step with the fragment lifecycle.
 */
package se.dorvivia.bandbond.ui.main.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ablanco.zoomy.Zoomy
import com.ablanco.zoomy.ZoomyConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.LatLng
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.databinding.DialogEditTextBinding
import se.dorvivia.bandbond.databinding.FragmentDetailedEventBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.LinkListAdapter
import se.dorvivia.bandbond.ui.adapters.PostPagingDataAdapter
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.interfaces.PostOptionDialogListener
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel
import se.dorvivia.bandbond.ui.utils.BottomOffsetDecoration
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.VideoPlayerUtil
import se.dorvivia.bandbond.ui.utils.createBodyTitle
import se.dorvivia.bandbond.ui.utils.createTagTitle
import se.dorvivia.bandbond.ui.utils.createTitleAlt
import se.dorvivia.bandbond.ui.utils.dialogs.EventSettingsSheetDialog
import se.dorvivia.bandbond.ui.utils.dialogs.PostOptionSheetDialog
import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeVideoViewHolder
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.NetworkWatcher
import se.dorvivia.bandbond.utils.PostUIHelper
import se.dorvivia.bandbond.utils.getOriginalImagePath
import timber.log.Timber

/**
 * Same text as the key the savedEvent observer writes into the previous back-stack entry's
 * SavedStateHandle.
 */
const val ARG_KEY_UPDATE_EVENT = "update-event"
/**
 * Same text as the key handleArguments observes on the current back-stack entry.
 */
const val FORCE_POST_UPDATE = "force"

@AndroidEntryPoint
class DetailedEventFragment : Hilt_DetailedEventFragment(),
    PostOptionDialogListener,
    PostMediaViewPagerAdapterListener {

    /**
     * Replaced on every onCreateView; the scroll listener checks isInitialized before using it.
     */
    internal lateinit var binding: FragmentDetailedEventBinding
    private lateinit var linkListAdapter: LinkListAdapter
    /**
     * Created once by initPostAdapter and kept in the fragment, so a rebuilt view reattaches the
     * same adapter instead of making a new one.
     */
    var postPagingDataAdapter: PostPagingDataAdapter? = null
    /**
     * Kept so the next initPostAdapter call can remove the old decoration before adding a new one;
     * without that each eventModel emission would add another bottom offset.
     */
    private lateinit var bottomOffsetDecoration: BottomOffsetDecoration
    /**
     * Kept for the same reason as the decoration: each initPostAdapter call removes the previous
     * listener so scroll events are not handled twice.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Assigned only in onAttach when the host is MainActivity; under any other host, the first use
     * in onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var videoPlayerUtil: VideoPlayerUtil
    private val args: DetailedEventFragmentArgs by navArgs()
    internal val viewModel: DetailedEventViewModel by viewModels()
    /**
     * Activity-scoped, so the song play state and the current song are shared with the hosting
     * activity and outlive this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private lateinit var eventLinkListAdapter: LinkListAdapter
    private lateinit var networkWatcher: NetworkWatcher
    /**
     * Set by the "force" observer in handleArguments and cleared in onResume once a full reload of
     * posts has been started.
     */
    private var forceUpdate = false
    /**
     * Computed once per event in initViews and reused for the header, the "Posts about" label and
     * the calendar entry title; it stays empty until an event arrives.
     */
    private var titleAlt = ""
    private var tagTitle = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            // The player exists only when hosted by MainActivity; its errors are shown to the user.
            // The rows follow the autoplay setting through the network observer below.
            videoPlayerUtil = VideoPlayerUtil(context) { message -> showErrorMessage(message) }
        }
        // Obtained from the application rather than the activity; onAttach runs before any view
        // exists, so initObservers can rely on it.
        networkWatcher = NetworkWatcher.getInstance(requireActivity().application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off immersive mode and the zoom animation in Zoomy's default config; registerZoomy
        // builds its registrations after this runs in onCreate.
        val config = ZoomyConfig()
        config.isImmersiveModeEnabled = false
        config.isZoomAnimationEnabled = false

        Zoomy.setDefaultConfig(config)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailedEventBinding.inflate(inflater, container, false)
        // Read again on every view creation, so a changed setting applies when the screen returns;
        // the network observer below will not enable autoplay while this is true.
        videoPlayerUtil.neverAutoPlay = viewModel.getNeverAutoPlayVideosSetting()
        setNavBarVisible(false)
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before the fetch starts, so the eventModel result reaches
        // initViews on this view.
        initObservers()
        viewModel.fetchEventById(args.eventId)
    }

    override fun onResume() {
        super.onResume()
        // handleArguments runs first so that a pending "force" flag can set forceUpdate before the
        // branches below read it.
        handleArguments()
        // Three cases: a forced reload clears posts and fetches from the start; an event without
        // posts fetches the first page; otherwise the cached list is resubmitted, because the
        // adapter may belong to a rebuilt view.
        if (forceUpdate) {
            forceUpdate = false
            viewModel.clearPosts()
            viewModel.getNextPostForEvent()
        } else if (viewModel.eventPostList.value.isNullOrEmpty() && viewModel.eventModel.value != null) {
            viewModel.getNextPostForEvent()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                postPagingDataAdapter?.submitData(
                    PagingData.from(viewModel.eventPostList.value ?: emptyList())
                )
            }
        }
    }

    private fun handleArguments() {
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            // Old observers are removed first, so repeated onResume calls leave one observer on
            // the key instead of one more per resume.
            it.getLiveData<Boolean?>("force").removeObservers(viewLifecycleOwner)
            it.getLiveData<Boolean?>("force")
                .observe(viewLifecycleOwner) { forceUpdateArg ->
                    if (forceUpdateArg != null) {
                        forceUpdate = forceUpdateArg
                        // The key is removed once it has been read, so each flag forces at most
                        // one reload.
                        it.remove<Boolean?>("force")
                    }
                }
        }
    }

    private fun initObservers() {
        viewModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            errorCode?.let { code ->
                showErrorMessage("Error code: $code, ${viewModel.errorMessage}")
                // The view model handles the error only after the message has been shown, so it is
                // not shown again when the observer is reattached.
                viewModel.handleError()
            }
        }
        viewModel.eventModel.observe(viewLifecycleOwner) { event ->
            event?.let {
                Timber.d("event: $it")
                // Every non-null emission rebuilds the views and requests the next page of posts,
                // not only the first one.
                initViews(it)
                viewModel.getNextPostForEvent()
            }
        }
        viewModel.eventPostList.observe(viewLifecycleOwner) { posts ->
            posts?.let {
                // Runs in the view lifecycle scope, so a submit still in progress is cancelled
                // when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    InitObserversSubmitPosts(it, this@DetailedEventFragment).run()
                }
            }
        }
        networkWatcher.watchNetworkAsLiveData()
            .observe(viewLifecycleOwner) { isConnected ->
                if (isConnected && !videoPlayerUtil.neverAutoPlay) {
                    videoPlayerUtil.autoPlay =
                        (networkWatcher.isOverCellular() && viewModel.autoPlayVideosOverCell()) ||
                                networkWatcher.isOverWifi()
                    postPagingDataAdapter?.autoPlayVideo(videoPlayerUtil.autoPlay)
                    // Rebinds every row so each video holder picks up the new autoplay flag.
                    postPagingDataAdapter?.notifyDataSetChanged()
                }
            }
        mainViewModel.playState.observe(viewLifecycleOwner) { state ->
            state?.let {
                // posSotD is the row that now holds the song of the day; previousPosSotD is the
                // row that held it before, and both are refreshed with the payload Pair(state,
                // uri).
                val pos = postPagingDataAdapter?.posSotD ?: RecyclerView.NO_POSITION
                val currentPreviewUri =
                    mainViewModel.currentlyPlayingSong.value?.songPreview?.spotifyUri ?: "null"

                val previousPos =
                    postPagingDataAdapter?.previousPosSotD ?: RecyclerView.NO_POSITION
                // The check skips NO_POSITION (-1), so no previous row is notified until the
                // adapter has recorded one.
                if (previousPos >= 0) {
                    postPagingDataAdapter?.notifyItemChanged(
                        previousPos,
                        Pair(it, currentPreviewUri)
                    )
                }
                // The adapter gets the new state before the current row is notified, so a full
                // bind and the payload bind agree.
                postPagingDataAdapter?.playState = it
                postPagingDataAdapter?.currentSongPreviewUri = currentPreviewUri
                if (pos != RecyclerView.NO_POSITION) {
                    // The current row is notified only if its view type is still the
                    // song-of-the-day article layout, so a row that paging has replaced is left
                    // alone.
                    if (postPagingDataAdapter?.getItemViewType(pos) ==
                        R.layout.post_item_article_song_of_the_day
                    ) {
                        postPagingDataAdapter?.notifyItemChanged(pos, Pair(it, currentPreviewUri))
                    }
                }
            }
        }
        viewModel.postReportSuccess.observe(viewLifecycleOwner) { reported ->
            if (reported != null && reported) {
                showInfoDialog(
                    getString(R.string.report_post_title),
                    getString(R.string.reported),
                    null
                )
                // Reported only when the value is true; the view model handles the report after
                // the dialog is opened, so the dialog appears once for each report.
                viewModel.handlePostReport()
            }
        }
        viewModel.itemRemoved.observe(viewLifecycleOwner) { removedPostPosition ->
            if (removedPostPosition != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Any non-null position starts the delete refresh; the position value itself
                    // is not passed on.
                    InitObserversDeletePost(this@DetailedEventFragment).run()
                }
            }
        }
        viewModel.savedEvent.observe(viewLifecycleOwner) { saved ->
            saved?.let {
                // The button hidden by updateSaveEventStatus is shown again here when the new
                // saved state arrives, with the settings icon when saved and the plus icon when
                // not.
                binding.btnEventSettings.visibility = View.VISIBLE
                updateEventSettingsButton(it)
                if (args.fromFestival) {
                    // Only when opened from a festival: the previous entry receives Pair(event id,
                    // saved) under "update-event", using -1 as the id when no event is loaded.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "update-event",
                        Pair(viewModel.eventModel.value?.id ?: -1L, saved)
                    )
                }
            }
        }
        viewModel.muteSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                viewModel.handleMuteSuccess()
                Toast.makeText(context, "User has been blocked", Toast.LENGTH_SHORT)
                    .show()
                // After the toast the screen pops back, leaving this event's posts behind.
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Order matters: titleAlt and tagTitle are set before setHeader, the "Posts about" label in
     * initPostAdapter and later calendar inserts read them.
     */
    private fun initViews(event: EventModel) {
        titleAlt = createTitleAlt(event).orEmpty()
        tagTitle = createTagTitle(event)
        setHeader()
        setEventImage(event)
        setEventCanceled(event.cancelled)
        setLineUpBarInfo(event)
        setLocationBarInfo(event)
        setTimeBarInfo(event)
        setDescription(event)
        initSourceLinksAdapter(event.sources)
        initPostAdapter()
        initButtons(event)
        initEventLinkList(event)
    }

    private fun setHeader() {
        binding.eventTitle.text = titleAlt
    }

    /**
     * Releases get a square 1:1 image and all other types 4:3. The source is picked in order: the
     * event image, then for "show" events the first band's image, then the bundled record
     * drawable. For example, a show with no event image but a band with an image uses the band
     * image.
     */
    private fun setEventImage(event: EventModel) {
        val constraintLayoutParams =
            binding.eventImage.layoutParams as ConstraintLayout.LayoutParams
        if (event.type == "release") {
            constraintLayoutParams.dimensionRatio = "1:1"
        } else {
            constraintLayoutParams.dimensionRatio = "4:3"
        }
        binding.eventImage.layoutParams = constraintLayoutParams
        Timber.d("binding: dim ratio = ${(binding.eventImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio}")
        val bandImage =
            if (event.type == "show") {
                event.bands.firstOrNull()?.image?.let { getOriginalImagePath(it) }.orEmpty()
            } else {
                ""
            }
        val eventImage = event.image
        if (eventImage != null) {
            GlideApp.with(this)
                .load(getOriginalImagePath(eventImage))
                .centerCrop()
                .into(binding.eventImage)
        } else if (bandImage.isNotBlank()) {
            GlideApp.with(this)
                .load(bandImage)
                .centerCrop()
                .into(binding.eventImage)
        } else {
            GlideApp.with(this)
                .load(ResourcesCompat.getDrawable(resources, R.drawable.event_record_large, null))
                .into(binding.eventImage)
        }
    }

    private fun setEventCanceled(cancelled: Boolean) {
        binding.txtCancel.visibility = if (cancelled) View.VISIBLE else View.GONE
    }

    private fun setLineUpBarInfo(event: EventModel) {
        binding.lineUpBar.setLabelTextAsLineup(event.bands)
        // Lineup bar taps lead to onBandClicked, which navigates to the band profile.
        binding.lineUpBar.onBandClickListener = {
            onBandClicked(it)
        }
    }

    private fun setLocationBarInfo(event: EventModel) {
        // The bar is hidden only when both location and mapItem are null; either one alone is
        // enough to show it.
        if (event.location == null && event.mapItem == null) {
            binding.locationBar.visibility = View.GONE
        } else {
            binding.locationBar.setLabelTextAsLocation(event)
            binding.locationBar.onMapClickListener = {
                onMapClicked(it)
            }
            binding.locationBar.visibility = View.VISIBLE
        }
    }

    private fun setTimeBarInfo(event: EventModel) {
        binding.timeBar.setLabelTextAsTime(event)
        // Wired to onCalendarAddClicked, which reads the event from the view model at tap time
        // rather than from this parameter.
        binding.timeBar.onAddToCalendarClickListener = {
            onCalendarAddClicked()
        }
    }

    /**
     * A null event hides both the title and the text. A blank body title leaves infoTitle's
     * visibility as it was.
     */
    private fun setDescription(event: EventModel?) {
        if (event == null) {
            binding.infoText.visibility = View.GONE
            binding.infoTitle.visibility = View.GONE
            return
        }
        val title = createBodyTitle(event)
        if (title.isNotBlank()) {
            binding.infoTitle.text = title
            binding.infoTitle.visibility = View.VISIBLE
        }
        if (!event.description.isNullOrBlank()) {
            val text = event.description!!.trim()
            // The line count is estimated from the text and the text size before the text is set.
            // More than 3 lines collapses to 3 with a "more" button, so a 5-line description shows
            // 3 lines until the tap expands it and hides the button.
            val numberOfLines =
                PostUIHelper.getNumberOfLinesOfTextContent(text, binding.infoText.textSize)
            if (numberOfLines > 3) {
                binding.infoText.maxLines = 3
                binding.txtMore.visibility = View.VISIBLE
                binding.txtMore.setOnClickListener {
                    binding.infoText.maxLines = Integer.MAX_VALUE
                    binding.txtMore.visibility = View.GONE
                }
            }

            binding.infoText.text = text
            binding.infoText.visibility = View.VISIBLE
        } else {
            binding.infoText.visibility = View.GONE
        }
    }

    private fun onBandClicked(bandId: Long) {
        // Navigation exceptions are logged and dropped, so a failed navigation leaves the user on
        // this screen.
        try {
            findNavController().navigate(
                DetailedEventFragmentDirections.actionDetailedEventFragmentToBandProfileFragment(
                    bandId
                )
            )
        } catch (e: Exception) {
            Timber.d("caught nav exception")
        }
    }

    private fun onMapClicked(latLng: LatLng) {
        val pm = requireContext().packageManager
        // The coordinates are used both as the geo point and as the query, for example
        // "geo:59.3,18.0?q=59.3,18.0".
        val gmmIntentUri =
            Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=${latLng.latitude},${latLng.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // The intent is limited to the Google Maps package. If no activity resolves it, the same
        // point opens as a web maps search with the comma encoded as %2C.
        if (mapIntent.resolveActivity(pm) != null) {
            startActivity(mapIntent)
        } else {
            openExternalLink(
                "web",
                "https://www.google.com/maps/search/?api=1&query=" + "${latLng.latitude}%2C${latLng.longitude}"
            )
        }
    }

    /**
     * Nothing happens when no event is loaded or no app can handle ACTION_INSERT. The end time is
     * added only when the event has one, and a location with no name gives an empty location.
     */
    private fun onCalendarAddClicked() {
        val event = viewModel.eventModel.value
        event?.let { eventModel ->
            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.Events.TITLE, titleAlt)
                eventModel.location?.let {
                    putExtra(
                        CalendarContract.Events.EVENT_LOCATION,
                        it.name ?: ""
                    )
                }
                putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    DateHelper.getMilliSec(eventModel.startTime)
                )
                eventModel.endTime?.let {
                    putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        DateHelper.getMilliSec(it)
                    )
                }
            }
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                requireContext().startActivity(intent)
            }
        }
    }

    /**
     * A null or empty list hides both the source list and the "imported from" label.
     */
    private fun initSourceLinksAdapter(links: List<LinkModel>?) {
        if (!links.isNullOrEmpty()) {
            linkListAdapter = LinkListAdapter(links, this::onLinkClicked, false)
            binding.linkSourceList.adapter = linkListAdapter
            binding.linkSourceList.visibility = View.VISIBLE
            binding.infoTextImportedFrom.visibility = View.VISIBLE
        } else {
            binding.linkSourceList.visibility = View.GONE
            binding.infoTextImportedFrom.visibility = View.GONE
        }
    }

    private fun onLinkClicked(link: LinkModel) {
        val url = link.url
        // A name equal to "facebook", ignoring case, goes through openExternalLink; every other
        // link opens its URL with a plain ACTION_VIEW intent.
        if ("facebook".equals(link.name, true)) {
            openExternalLink("facebook", url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            startActivity(intent)
        }
    }

    private fun initPostAdapter() {
        // Only the first call builds the adapter, taking the current play state (or NO_POSITION)
        // and song URI (or "") from the activity view model. Later calls reuse it and only
        // reattach the listener, decoration and data.
        if (postPagingDataAdapter == null) {
            val state = mainViewModel.playState.value ?: RecyclerView.NO_POSITION
            val currentPreviewUri =
                mainViewModel.currentlyPlayingSong.value?.songPreview?.spotifyUri ?: ""
            // The analytics callback drops pairs whose value is null before forwarding, so [("a",
            // 1), ("b", null)] is sent as [("a", 1)].
            postPagingDataAdapter = PostPagingDataAdapter(
                postMediaViewPagerAdapterListener = this,
                onItemClicked = this::onPostItemClicked,
                onLikeClicked = this::onLikeClicked,
                onGoToLikeClicked = this::onGoToLikeClicked,
                onCommentClicked = this::onCommentClicked,
                onShareClicked = this::onShareClicked,
                onMoreOptionClicked = this::onMoreOptionClicked,
                onGoToCommentClicked = this::onGoToCommentClicked,
                onTagClicked = this::onTagClicked,
                navigateInternalLink = this::navigateInternalLink,
                sendEventToFirebase = { name, params ->
                    sendEventToFirebase(name, params.mapNotNull { (key, value) -> value?.let { key to it } })
                },
                onPlayClick = this::onPlayClick,
                onEventClicked = this::onEventClicked,
                playState = state,
                currentSongPreviewUri = currentPreviewUri
            )
        }

        // The previous listener and decoration are removed before new ones are made, so repeated
        // initViews calls do not stack them.
        if (::scrollListener.isInitialized) binding.eventPostList.removeOnScrollListener(scrollListener)
        if (::bottomOffsetDecoration.isInitialized) binding.eventPostList.removeItemDecoration(bottomOffsetDecoration)
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Videos are checked when scrolling stops or starts settling, not during a drag,
                // so playback changes once per fling.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE ||
                            newState == RecyclerView.SCROLL_STATE_SETTLING)
                ) {
                    videoPlayerUtil.checkPostForVideo(recyclerView)
                }
                // Load more posts when close to the end of the list
                if (::binding.isInitialized) {
                    val layoutManager = binding.eventPostList.layoutManager as LinearLayoutManager
                    // A page is requested once the last visible row is within 10 of the end. With
                    // 30 items, a last visible position of 20 meets 20 >= 20 and fetches. The
                    // check runs on every scroll-state change.
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 10) {
                        viewModel.getNextPostForEvent()
                    }
                }
            }
        }

        binding.infoPostAbout.text = "Posts about $titleAlt"
        bottomOffsetDecoration =
            BottomOffsetDecoration(80)
        binding.eventPostList.apply {
            addItemDecoration(bottomOffsetDecoration)
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
            adapter = postPagingDataAdapter
            addOnScrollListener(scrollListener)
        }

        // A list already held by the view model, for example after the view is rebuilt, is
        // submitted right away instead of waiting for the next emission.
        if (viewModel.eventPostList.value != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                postPagingDataAdapter?.submitData(
                    PagingData.from(viewModel.eventPostList.value ?: emptyList())
                )
            }
        }
    }

    private fun initButtons(event: EventModel) {
        // Any type containing "other" is shown as "event" in the button text; other types are
        // shown as they are.
        val name = if (event.type.contains("other")) {
            "event"
        } else {
            event.type
        }
        binding.btnAddPost.text = getString(R.string.add_post_about, name)
        binding.btnAddPost.visibility = View.VISIBLE
        binding.btnAddPost.setOnClickListener {
            // Each band in the lineup becomes a tag with an empty name when it has none, and the
            // event tag carries its id, titleAlt and type to the new-post screen.
            val profileTagIds = arrayListOf<TagArg>()
            event.bands.forEach { band ->
                profileTagIds.add(TagArg(band.id, band.name.orEmpty()))
            }
            try {
                findNavController().navigate(
                    DetailedEventFragmentDirections.actionDetailedEventFragmentToNavigationNewPost(
                        bandTags = profileTagIds.toTypedArray(),
                        eventTag = TagArg(event.id, event.titleAlt, event.type),
                        fromMyFeed = false,
                        from = "DetailedEventFragment"
                    )
                )
            } catch (e: Exception) {
                // do nothing
            }
        }
        binding.btnEventSettings.setOnClickListener {
            // For a saved event the button opens the settings sheet; for an unsaved event it saves
            // directly.
            if (viewModel.savedEvent.value == true) {
                showSettingsDialog()
            } else {
                updateSaveEventStatus()
            }
        }
    }

    private fun initEventLinkList(event: EventModel) {
        val linkList = event.links
        // An empty link list hides the view. The adapter is built only when there are links, so
        // eventLinkListAdapter may never be initialized.
        if (linkList.isEmpty()) {
            binding.eventLinkList.visibility = View.GONE
        } else {
            eventLinkListAdapter = LinkListAdapter(linkList, this::onEventLinkClicked)
            binding.eventLinkList.adapter = eventLinkListAdapter
            binding.eventLinkList.visibility = View.VISIBLE
        }
    }

    private fun onEventLinkClicked(link: LinkModel) {
        openExternalLink(link.name, link.url)
    }

    private fun showSettingsDialog() {
        // The sheet opens only for a saved event, so unsaving is the save toggle.
        EventSettingsSheetDialog(
            unSaveEvent = this::updateSaveEventStatus,
            isNotificationActive = viewModel.hasActiveNotifications,
            addNotifications = viewModel::addNotification,
            removeNotifications = viewModel::removeNotification,
            canManageNotifications = viewModel.canManageNotifications
        ).show(parentFragmentManager, "event-settings")
    }

    /**
     * The button is hidden until savedEvent emits the new state; that observer makes it visible
     * again.
     */
    fun updateSaveEventStatus() {
        binding.btnEventSettings.visibility = View.GONE
        viewModel.updateEventSave()
    }

    private fun updateEventSettingsButton(save: Boolean) {
        // The icon tracks the saved state: settings when saved, plus when not, matching the click
        // handling in initButtons.
        binding.btnEventSettings.setImageDrawable(
            if (save) {
                ContextCompat.getDrawable(requireContext(), R.drawable.settings)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.plus)
            }
        )
    }

    private fun onPostItemClicked(post: PostRemoteEntity) {
        try {
            // Video posts whose author id is 1 open the detailed post in DETAILS state. All others
            // open the author's profile by author type, using id 0 when the id is missing. Unknown
            // types do nothing.
            if (post.type == "video" &&
                post.author?.id == 1L
            ) {
                findNavController().navigate(
                    DetailedEventFragmentDirections.actionDetailedEventFragmentToDetailedPostFragment(
                        post.id,
                        DetailedPostViewModel.PostState.DETAILS,
                        false
                    )
                )
            } else {
                when (post.author?.type) {
                    "artist" -> {
                        findNavController().navigate(
                            DetailedEventFragmentDirections.actionDetailedEventFragmentToArtistProfileFragment(
                                post.author?.id ?: 0
                            )
                        )
                    }
                    "band" -> {
                        findNavController().navigate(
                            DetailedEventFragmentDirections.actionDetailedEventFragmentToBandProfileFragment(
                                post.author?.id ?: 0
                            )
                        )
                    }
                    "user" -> {
                        findNavController().navigate(
                            DetailedEventFragmentDirections.actionDetailedEventFragmentToUserProfileFragment(
                                post.author?.id ?: 0
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    private fun onLikeClicked(post: PostRemoteEntity, like: Boolean) {
        if (like) {
            viewModel.likePost(post)
        } else {
            viewModel.unlikePost(post)
        }
        // Every row is rebound right after the like or unlike request, whatever the view model has
        // done with the post by then.
        postPagingDataAdapter?.notifyDataSetChanged()
    }

    private fun onGoToLikeClicked(post: PostRemoteEntity) {
        try {
            findNavController().navigate(
                DetailedEventFragmentDirections.actionDetailedEventFragmentToShallowProfileListFragment(
                    type = ShallowProfileListViewModel.DisplayState.POST,
                    postId = post.id
                )
            )
        } catch (e: Exception) {
            // do nothing
        }
    }

    private fun onCommentClicked(post: PostRemoteEntity) {
        // Uses the default COMMENT state; the comment-count tap below asks for COMMENT_LIST
        // instead.
        navigateToCorrectPost(post)
    }

    private fun onGoToCommentClicked(post: PostRemoteEntity) {
        navigateToCorrectPost(post, DetailedPostViewModel.PostState.COMMENT_LIST)
    }

    private fun navigateToCorrectPost(
        post: PostRemoteEntity,
        state: DetailedPostViewModel.PostState = DetailedPostViewModel.PostState.COMMENT
    ) {
        try {
            findNavController().navigate(
                DetailedEventFragmentDirections.actionDetailedEventFragmentToDetailedPostFragment(
                    post.id,
                    state
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun onShareClicked(post: PostRemoteEntity) {
        // Sharing happens only for posts whose author id is 1; any other post ignores the tap.
        if (post.author?.id == 1L) {
            createPostShareIntent(post)
        }
    }

    private fun onMoreOptionClicked(post: PostRemoteEntity, position: Int) {
        // The video is paused before the sheet opens so it does not keep playing behind it.
        videoPlayerUtil.pauseVideo()
        // True for the four listed source types and false otherwise, including when there is no
        // source.
        val hideShowOriginalOption: Boolean =
            when (post.source?.type) {
                "youtube",
                "twitter",
                "instagram",
                "facebook" -> true
                else -> false
            }
        // True only for user authors whose isFollowing is false; a null isFollowing gives false.
        val hideMuteOption =
            post.author?.type == "user" &&
                    post.author?.isFollowing == false
        PostOptionSheetDialog(
            position,
            post,
            hideShowOriginalOption,
            this,
            this::sendEventToFirebase,
            hideMuteOption
        ).show(parentFragmentManager, "post-options")
    }

    private fun onTagClicked(profileId: Long) {
        try {
            // Every tagged profile id goes to the band profile destination, whatever kind of
            // profile it is.
            findNavController().navigate(
                DetailedEventFragmentDirections.actionDetailedEventFragmentToBandProfileFragment(
                    profileId
                )
            )
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onReportClicked(postId: Long) {
        val reportDialog = DialogEditTextBinding.inflate(layoutInflater)
        // The typed reason is trimmed before it is sent; the dialog after a successful report
        // comes from the postReportSuccess observer.
        AlertDialog.Builder(requireContext())
            .setView(reportDialog.root)
            .setTitle(getString(R.string.report_post_title))
            .setPositiveButton(R.string.report) { _, _ ->
                viewModel.reportPostById(
                    postId,
                    reportDialog.edtTxt.text.toString().trim()
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDeleteClicked(postId: Long, position: Int) {
        // The position is not used; the list update comes from the itemRemoved observer.
        viewModel.deletePostById(postId)
    }

    override fun onShowOriginalClicked(type: String, url: String) {
        super.openExternalLink(type, url)
    }

    override fun onEditClicked(post: PostRemoteEntity, position: Int) {
        navigateEditPost(post)
    }

    override fun onMuteClicked(user: ShallowProfileRemoteEntity) {
        // Muting waits for confirmation; on success the muteSuccess observer shows a toast and
        // leaves the screen.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.mute_title))
            .setMessage(getString(R.string.mute_message))
            .setPositiveButton(getString(R.string.mute)) { _, _ ->
                viewModel.muteProfile(user)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    fun onPlayClick(songPreview: SongPreview) {
        // Setting the preview in the activity view model is what later drives the playState
        // observer that refreshes the song rows.
        mainViewModel.setSongPreview(songPreview)
    }

    fun onEventClicked(id: Long, type: String) {
        navigateToEvent(id, type)
    }

    override fun volumeClick(videoViewHolder: PostMediaTypeVideoViewHolder) {
        // Exceptions from the volume toggle are shown to the user instead of being thrown.
        try {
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
        // dragging stays true until stopSeek, so the player knows a drag is in progress.
        videoPlayerUtil.dragging = true
        videoPlayerUtil.seek(milli)
    }

    override fun stopSeek() {
        videoPlayerUtil.dragging = false
    }

    override fun hasVolume() = videoPlayerUtil.hasVolume()

    override fun unregisterZoomy(postImage: View) {
        Zoomy.unregister(postImage)
    }

    override fun registerZoomy(postImage: View) {
        // An IllegalStateException from Zoomy is shown as a message, with a fixed fallback text
        // when it has none.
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
        // Playback pauses whenever the fragment leaves the foreground.
        videoPlayerUtil.pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped when the view goes but is kept, because onCreateView on a
        // returning view uses it again.
        videoPlayerUtil.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the fragment itself is destroyed, after the view-level
        // stop.
        videoPlayerUtil.release()
    }
}
