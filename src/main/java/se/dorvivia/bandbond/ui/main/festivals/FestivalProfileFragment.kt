/*
 * Renders a festival's profile as a Compose screen hosted in a fragment, loading the festival
 * named by the festivalId navigation argument each time the view is created. Compose callbacks
 * come back into fragment methods, and these navigate through the nav controller or delegate to
 * FestivalProfileViewModel. State flows two ways: view-model LiveData is forwarded to the
 * activity-scoped MainActivityViewModel, and results left by other screens on this back-stack
 * entry's saved state handle under "update-event" and "force" are applied to the view model. Each
 * handled result is then removed from the handle. onResume and onPause set and clear the
 * activity's hide-festival-tab flag, and network changes update autoplay.
 */
package se.dorvivia.bandbond.ui.main.festivals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.databinding.FragmentFestivalProfileBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.interfaces.PostOptionDialogListener
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.main.detailedpost.FullScreenVideoFragmentArgs
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel
import se.dorvivia.bandbond.ui.main.shared.HeaderLinksList
import se.dorvivia.bandbond.ui.main.shared.dialogs.ReportPostAlertDialog
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.ui.utils.dialogs.PostOptionSheetDialog
import se.dorvivia.bandbond.utils.BackPressHandler
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.NetworkWatcher
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.getThumbnailPath
import se.dorvivia.bandbond.utils.services.OnLifecycleEvent
import timber.log.Timber
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem

/**
 * The view model is scoped to this fragment, while mainViewModel is shared with the host activity;
 * that shared instance is how icon data, the unsaved flag and the tab-hiding flag leave this
 * screen.
 */
@AndroidEntryPoint
class FestivalProfileFragment :
    Hilt_FestivalProfileFragment(),
    PostOptionDialogListener {

    /**
     * Assigned in onCreateView; being lateinit, any read before that call throws.
     */
    private lateinit var binding: FragmentFestivalProfileBinding

    val viewModel: FestivalProfileViewModel by viewModels()

    /**
     * Activity-scoped, so values written here outlive this fragment and are seen by whatever else
     * reads the same activity view model.
     */
    val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Set in onAttach, which runs before onCreateView, where the watcher is first observed.
     */
    private lateinit var networkWatcher: NetworkWatcher

    private val args: FestivalProfileFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = requireActivity().application
        // The watcher instance is obtained with the application object rather than the activity,
        // so it is not tied to this fragment's context.
        networkWatcher = NetworkWatcher.getInstance(application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentFestivalProfileBinding.inflate(inflater, container, false)
        // The shared toolbar, avatar and nav bar are hidden because this screen draws its own top
        // bar (FestivalTopBar) over the header image.
        setToolbarTitle("")
        setToolbarTransparent(true)
        setToolbarVisible(false)
        setUserAvatarVisible(false)
        setNavBarVisible(false)
        // Called on every onCreateView, so the festival is fetched again whenever the view is
        // recreated, for example on returning from the back stack.
        viewModel.fetchFestivalEvent(args.festivalId)
        binding.festivalProfileCompose.apply {
            // Ties the composition to the fragment's view lifecycle, so remembered Compose state
            // such as list scroll positions is dropped when the view is destroyed, even though the
            // fragment itself may survive.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                lifecycleScope.launch {
                }
                FestivalScreen(viewModel)
            }
        }
        // Observed with viewLifecycleOwner so the observer is removed with the view; each change
        // in connectivity reaches onNetworkChanged.
        networkWatcher.watchNetworkAsLiveData().observe(
            viewLifecycleOwner
        ) { onNetworkChanged(it) }
        initObservers()
        return binding.root
    }

    /**
     * Only a change to available touches autoplay; losing the network leaves the last autoplay
     * setting in place. Both the cellular and the wifi flags are read at the moment of the change.
     */
    private fun onNetworkChanged(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            viewModel.setAutoPlay(
                networkWatcher.isOverCellular(),
                networkWatcher.isOverWifi()
            )
        }
    }

    /**
     * handleArguments runs on every resume, so a "force" result written by a screen that was
     * popped back to this one is picked up on return.
     */
    override fun onResume() {
        super.onResume()
        handleArguments()
        // Paired with onPause, which sets the same flag back to false before the fragment leaves
        // the foreground.
        mainViewModel.setShouldHideFestivalTab(true)
    }

    private fun initObservers() {
        // While this fragment is the current destination, this is its own back-stack entry, which
        // is where returning screens write their results.
        val backStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = backStackEntry?.savedStateHandle

        with(viewModel) {
            // Null values are ignored; any non-null icon data is handed to the activity view model
            // so it can be used outside this screen.
            festivalIconData.observe(
                viewLifecycleOwner
            ) {
                it?.let {
                    mainViewModel.setCurrentFestivalIconData(it)
                }
            }
            // Order matters: the activity view model is told first, then the fragment view model
            // runs its own handling of the same non-null value.
            festivalUnsaved.observe(
                viewLifecycleOwner
            ) {
                it?.let {
                    mainViewModel.setFestivalUnsaved(it)
                    viewModel.handleFestivalUnsaved()
                }
            }
        }
        // LiveData delivers its last value to each new observer, so the pair is removed after use;
        // otherwise the same Long and Boolean would be reapplied to setScheduleItemToSelected
        // every time the view is recreated.
        savedStateHandle
            ?.getLiveData<Pair<Long, Boolean>>("update-event")
            ?.observe(
                viewLifecycleOwner
            ) { update ->
                if (update != null) {
                    viewModel.setScheduleItemToSelected(
                        update.first,
                        update.second
                    )
                    savedStateHandle.remove<Pair<Long, Boolean>>(
                        "update-event"
                    )
                }
            }
    }

    // region Argument Handling

    private fun handleArguments() {
        val backStackEntry = findNavController().currentBackStackEntry

        val savedStateHandle = backStackEntry?.savedStateHandle
        // A non-null "force" is removed whether it was true or false, so it is acted on once. A
        // true value refreshes the feed, and when the fan feed is the current page it also sets
        // navigateToTopOfFanFeed.
        savedStateHandle?.getLiveData<Boolean>("force")
            ?.observe(
                viewLifecycleOwner
            ) {
                it?.let { force ->
                    if (force) {
                        viewModel.refreshFeed()
                        // The literal here equals FESTIVAL_PROFILE_MENU_ITEM_FAN_FEED, so changing
                        // that constant's value without this string would stop the fan-feed branch
                        // from matching.
                        if (viewModel.currentProfileContentPage ==
                            "fanFeed"
                        ) {
                            viewModel.navigateToTopOfFanFeed = true
                        }
                    }
                    savedStateHandle.remove<Boolean>("force")
                }
            }
    }

    // endregion

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun FestivalScreen(model: FestivalProfileViewModel) {
        // Both list states are hoisted here so the owner feed and the fan feed keep their scroll
        // positions while the header and content recompose.
        val listState = rememberLazyListState()
        val fanFeedListState = rememberLazyListState()
        // collectAsState makes this composable recompose whenever isRefreshing changes, and the
        // latest value is passed into the swipe-refresh state on each pass.
        val swipeRefreshState = rememberSwipeRefreshState(model.isRefreshing.collectAsState().value)
        // The sheet starts hidden; FestivalPlayer is its content and the back handler below hides
        // it again.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden
        )
        val scope = rememberCoroutineScope()

        // Read during composition, so a change to headerEventState recomposes the screen and
        // reaches the header's next-up row through FestivalProfileContent.
        val nextUp = model.headerEventState

        // One-shot result: the field is cleared before the toast is shown, so a later
        // recomposition does not repeat the message. reportPostSuccess below works the same way.
        model.muteSuccess?.let {
            model.muteSuccess = null
            Toast.makeText(requireContext(), "User has been blocked", Toast.LENGTH_SHORT).show()
        }
        model.reportPostSuccess?.let {
            model.reportPostSuccess = null
            Toast.makeText(requireContext(), "Post reported", Toast.LENGTH_SHORT).show()
        }

        // The onboarding check below needs both the festival event and a non-empty lineup; with
        // either missing, neither the dialog flag nor the onboarding flag is touched.
        val dialogState = model.dialogState
        val mainEvent = dialogState.event
        val saveableEvents = dialogState.lineup
        val shouldShowOnboarding = remember {
            mutableStateOf(false)
        }
        // When both are present, the onboarding flag is cleared on this pass whether or not the
        // dialog was raised, so onboarding is offered at most once per set flag.
        if (mainEvent != null && !saveableEvents.isNullOrEmpty()) {
            val end = Calendar.getInstance()
            (
                DateHelper.convertUtcTimeToLocalTimeDate(
                    mainEvent.endTime
                )
            )?.let {
                // If the UTC end time cannot be converted, this block is skipped and no dialog is
                // raised. For example, an end of 22:00 local and a current time of 20:00 passes
                // the before-end test, so with the flag set the dialog is shown.
                end.time = it

                val now = Calendar.getInstance()

                // Onboarding is only offered while the festival has not ended yet
                if (now.before(end) && model.hasFestivalOnboardingFlag() && saveableEvents.isNotEmpty()) {
                    shouldShowOnboarding.value = true
                }
            }
            // Clearing the flag here on the same pass also keeps later recompositions from setting
            // shouldShowOnboarding back to true after the dialog closes.
            model.clearFestivalOnboardingFlag()
        }

        // -1L means no post is selected; onReportClicked sets the id before raising the flag, so
        // both conditions hold together only after a report request.
        if (model.reportPostDialogState && model.reportPostId != -1L) {
            ReportPostAlertDialog(
                model.reportPostId,
                { model.reportPostDialogState = false },
                { postId, reason ->
                    model.reportPostById(postId, reason)
                    model.reportPostDialogState = false
                }
            )
        }

        // The back handler is only part of the composition while the sheet is visible, so back
        // hides the sheet instead of leaving the screen; the keyboard is also closed while the
        // sheet is shown.
        if (sheetState.isVisible) {
            BackPressHandler {
                scope.launch { sheetState.hide() }
            }
            closeKeyBoard()
        }

        // Pausing turns the click listener off. ON_RESUME does nothing here, and every other event
        // is logged with the listener's current value.
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                }
                Lifecycle.Event.ON_PAUSE -> {
                    model.setClickListener(false)
                }
                else -> Timber.tag("Lifecycle").d(
                    event.toString(),
                    model.clickListener()
                )
            }
        }

        // The screen's content is the layout's body, and FestivalPlayer is drawn in the sheet
        // above it using the same scope and sheet state.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                FestivalPlayer(
                    model,
                    scope,
                    sheetState
                )
            },
            sheetBackgroundColor = almostBlack
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                FestivalProfileContent(
                    state = listState,
                    fanFeedListState = fanFeedListState,
                    swipeRefreshState = swipeRefreshState,
                    sheetState = sheetState,
                    scope = scope,
                    model = model,
                    event = mainEvent,
                    lineup = saveableEvents,
                    nextUp = nextUp,
                    showOnboardingDialog = shouldShowOnboarding
                )
            }
        }
    }

    // region ++++++++++++++++++++++++++++ BAND ONBOARDING ++++++++++++++++++++++++++++

    @Composable
    fun OnboardingDialog(
        modifier: Modifier = Modifier,
        event: EventModel?,
        lineup: List<FestivalProfileViewModel.BandOnboardingListItem>?,
        closeDialog: () -> Unit,
        onContinueClicked: () -> Unit
    ) {
        // The dialog needs at least one band with events; if none qualifies, including a null or
        // empty lineup, the else branch calls closeDialog immediately during composition.
        var shouldShowBandList = false
        lineup?.forEach {
            if (it.band.events.isNotEmpty()) {
                shouldShowBandList = true
                return@forEach
            }
        }
        if (shouldShowBandList) {
            // lineup is non-null and non-empty whenever shouldShowBandList is true, since the flag
            // is only set while iterating its items.
            if (!lineup.isNullOrEmpty()) {
                Dialog(
                    content = {
                        RoundedCornerBox {
                            Column(
                                modifier = modifier
                                    .padding(16.dp)
                                    .clip(
                                        RoundedCornerShape(4.dp)
                                    )
                                    .fillMaxWidth()
                                    .background(
                                        almostBlack
                                    )
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                        .padding(vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .weight(1.0f)
                                    ) {
                                        // A null event gives an empty title, so the heading then
                                        // reads "Set up " with nothing after it.
                                        val title = event?.title ?: ""
                                        Text(
                                            text = "Set up ${title.uppercase()}",
                                            color = Color.White
                                        )
                                        Text(
                                            text = "Select or deselect your bands",
                                            fontWeight = FontWeight.Bold,
                                            color = Color.White,
                                            fontSize = MaterialTheme.typography.body2.fontSize
                                        )
                                    }
                                }
                                Divider(color = bandbondRed)
                                Text(
                                    text = "This is the set up of all your saved events. \n" +
                                        "Select a band to display their lineup." +
                                        " You can manage your schedule at anytime.",
                                    modifier = Modifier.padding(16.dp),
                                    color = Color.White
                                )
                                // The list is rebuilt as a new snapshot list on each composition,
                                // but it holds the same item objects, so each item's isSelected
                                // state is shared with the view model's copy.
                                val bandList = derivedStateOf {
                                    lineup.toMutableStateList()
                                }
                                LazyColumn(
                                    contentPadding = PaddingValues(
                                        bottom = 16.dp
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight(
                                            .7f
                                        )
                                ) {
                                    // Row clicks go to the fragment's view model through a bound
                                    // reference, not through a parameter of this composable, so
                                    // toggling selection is up to onAddOnBoardingBand.
                                    items(bandList.value) {
                                        BandListItem(
                                            band = it,
                                            onAddItem = viewModel::onAddOnBoardingBand
                                        )
                                    }
                                }
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    // Remembered and derived from every item's isSelected value,
                                    // so it recomputes when any selection changes; for example,
                                    // one selected band out of five enables the button.
                                    val isAnyBandSelected = remember {
                                        derivedStateOf {
                                            var isAnySelected = false
                                            bandList.value.forEach {
                                                if (it.isSelected.value) isAnySelected = true
                                            }
                                            isAnySelected
                                        }
                                    }
                                    // The disabled colors match the enabled ones, so the button
                                    // looks the same either way; it only differs in whether the
                                    // click fires.
                                    Button(
                                        onClick = onContinueClicked,
                                        enabled = isAnyBandSelected.value,
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = bandbondRed,
                                            contentColor = Color.White,
                                            disabledContentColor = Color.White,
                                            disabledBackgroundColor = bandbondRed
                                        ),
                                        modifier = Modifier
                                            .align(
                                                Alignment.Center
                                            )
                                            .padding(bottom = 8.dp)
                                    ) {
                                        Text(text = "CONTINUE")
                                    }
                                }

                            }
                        }
                    },
                    onDismissRequest = {
                        closeDialog()
                    }
                )
            }
        } else closeDialog()
    }

    @Composable
    fun BandListItem(
        band: FestivalProfileViewModel.BandOnboardingListItem,
        onAddItem: (FestivalProfileViewModel.BandOnboardingListItem) -> Unit
    ) {
        // Every click calls onAddItem whatever the current state, so adding or removing is left to
        // the callback. A selected row shows a red background and the close icon, an unselected
        // one a transparent background and the plus icon in coldGray.
        Box(
            modifier = Modifier
                .clickable { onAddItem(band) }
                .background(
                    color = if (band.isSelected.value) bandbondRed else Color.Transparent
                )
                .height(64.dp)
                .fillMaxWidth()
        ) {
            // aspectRatio(1f) inside the 64 dp-high box makes the thumbnail 64 by 64 dp at the
            // start edge; the "96sq" variant of the band image is requested.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        getThumbnailPath("96sq", band.band.band.image)
                    )
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(1f)
                    .align(Alignment.CenterStart)
            )
            // The 72 dp start padding clears the 64 dp thumbnail plus an 8 dp gap, so the text and
            // icon never overlap the image.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 72.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = band.band.band.name ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis
                )
                Icon(
                    painter = painterResource(
                        id =
                        if (band.isSelected.value) R.drawable.close
                        else R.drawable.plus
                    ),
                    contentDescription = null,
                    tint = if (band.isSelected.value) Color.White else coldGray
                )
            }
            // Uses the same 72 dp inset as the text row, so the bottom divider starts under the
            // text rather than under the image.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 72.dp, end = 8.dp)
                    .align(Alignment.BottomStart),
                color = coldGray,
                thickness = 1.dp
            )
        }
    }
    // endregion

    // region +++++++++++++++++++ NAVIGATION AND CLICK HANDLERS ++++++++++++++++++++++

    internal fun handleTagClicked(
        id: Long,
        type: String
    ) {
        // Only the "band" type goes to a profile; every other type is passed through unchanged as
        // the event type for navigateToEvent.
        if (type == "band") navigateProfile(id, "band")
        else navigateToEvent(id, type)
    }

    internal fun onMoreOptionClicked(
        post: PostRemoteEntity,
        position: Int
    ) {
        // The third argument is true only for posts whose source type is youtube, twitter,
        // instagram or facebook. Passing this fragment as the listener routes report, delete,
        // edit, show-original and mute choices back to the overrides below.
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
     * By default this opens the detailed post in the comment state; fromLatest and fromFans map
     * onto the fromFestivalLatest and fromFestivalFans arguments.
     */
    internal fun navigateToCorrectPost(
        post: PostRemoteEntity,
        state: DetailedPostViewModel.PostState = DetailedPostViewModel.PostState.COMMENT,
        fromLatest: Boolean = false,
        fromFans: Boolean = false
    ) {
        // Navigation errors are caught and logged, so a navigate call that fails, for example from
        // a destination the action does not start at, does not crash the screen.
        try {
            findNavController().navigate(
                FestivalProfileFragmentDirections
                    .actionFestivalProfileFragmentToDetailedPostFragment(
                        postId = post.id,
                        detailedPostState = state,
                        fromFestivalFans = fromFans,
                        fromFestivalLatest = fromLatest
                    )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Opens the shared profile-list screen in POST display mode for the given post id.
     */
    internal fun goToLikesList(postId: Long) {
        try {
            findNavController().navigate(
                FestivalProfileFragmentDirections
                    .actionFestivalProfileFragmentToLikesListFragment(
                        type = ShallowProfileListViewModel.DisplayState.POST,
                        postId = postId
                    )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * A null author does nothing; otherwise the author's id and type are passed to navigateProfile
     * as given.
     */
    internal fun onGoToProfile(author: ShallowProfileRemoteEntity?) {
        author?.let {
            navigateProfile(
                it.id,
                it.type
            )
        }
    }

    /**
     * A null url does nothing. Inside apply, this is the built NavOptions with fade animations,
     * while it is still the url.
     */
    internal fun navigateToFullScreen(url: String?, position: Long, aspectRatio: Float) {
        url?.let {
            NavOptions.Builder()
                .setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out)
                .build()
                .apply {
                    try {
                        findNavController().navigate(
                            R.id.fullScreenVideoFragment,
                            FullScreenVideoFragmentArgs(
                                it,
                                position,
                                aspectRatio
                            ).toBundle(),
                            this
                        )
                    } catch (e: Exception) {
                    }
                }
        }
    }

    @Composable
    internal fun FestivalHeader(
        scrollState: LazyListState,
        openSaveSettings: () -> Unit,
        event: EventModel?,
        currentProfileContentPage: String?,
        isFestivalOngoing: Boolean,
        headerEventState: FestivalProfileViewModel.HeaderEventState?
    ) {
        val scope = rememberCoroutineScope()
        val configuration = LocalConfiguration.current
        // Expanded header height in dp from the screen width, for example a 360 dp wide screen
        // gives 360 / 1.3333334 = 270.
        val extendedHeight = (configuration.screenWidthDp / 1.3333334f).toInt()
        // Starts at 1 at the top and falls as the list scrolls: offset 150 px on item 0 gives 1 -
        // 0.5 = 0.5. From item 1 onward it is 0 or below, which the size calculation clamps.
        val alpha = min(
            1f,
            1 - (scrollState.firstVisibleItemIndex + scrollState.firstVisibleItemScrollOffset / 300f)
        )
        // Only the owner feed, or no page chosen yet, lets the header collapse with scrolling;
        // every other page pins it at 110 dp.
        val shouldAnimate =
            currentProfileContentPage == null || currentProfileContentPage ==
                "ownerFeed"
        // Example with a 270 dp height: alpha 0.5 gives max(110, 135) = 135 dp, and negative alpha
        // gives 110. Switching to a pinned page animates to 110 over 500 ms; scroll changes use
        // the default tween.
        val animatedSize by animateIntAsState(
            targetValue = (if (shouldAnimate) max(110, (extendedHeight * alpha).toInt()) else 110),
            animationSpec = if (!shouldAnimate) tween(
                durationMillis = 500
            ) else tween()
        )
        // 0 when collapsed at 110 dp and 1 when fully expanded, for example 135 dp of 270 gives 25
        // / 160 ≈ 0.16. The cover uses it directly while the top bar uses 1 minus it, so the title
        // and logo fade in as the cover fades out.
        val iconVisibility = (animatedSize - 110).toFloat() / (extendedHeight - 110)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(10f)
        ) {
            // zIndex 11 draws the top bar above the 10-level header box, so it stays on top of the
            // cover image.
            FestivalTopBar(
                modifier = Modifier.zIndex(11f),
                onBackPressed = { findNavController().navigateUp() },
                onProfileClicked = {
                    try {
                        // The personal profile is opened with the activity's new-activities flag,
                        // and null is treated as false.
                        findNavController().navigate(
                            FestivalProfileFragmentDirections
                                .actionFestivalProfileFragmentToPersonalProfileFragment(
                                    mainViewModel.hasNewActivities.value ?: false
                                )
                        )
                    } catch (e: Exception) {
                    }
                },
                title = event?.titleAlt,
                headerLogo = event?.headerLogo,
                alpha = 1f - iconVisibility,
                isSaved = event?.saved ?: false,
                onSettingsClicked = {
                    scope.launch {
                        // openSaveSettings is run from a coroutine on the header's own remembered
                        // scope.
                        openSaveSettings()
                    }
                }
            )
            // The box height follows the animated size, so the cover crops to fit it as the header
            // collapses.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(animatedSize.dp)
                    .zIndex(10f)
                    .background(Color.Black)
            ) {
                // Fades with iconVisibility, so the cover is fully opaque only when expanded; a
                // failed load shows the bundled background drawable.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(
                            getOriginalImagePath(event?.coverImage)
                        )
                        .error(R.drawable.background_02)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .alpha(iconVisibility),
                    contentScale = ContentScale.Crop
                )

                // The top and bottom gradients are stretched across the full width over the cover.
                Image(
                    painter = painterResource(R.drawable.profile_gradient_top),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
                Image(
                    painter = painterResource(R.drawable.profile_gradient_bottom),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
                // Shows the next-up row only while the festival is ongoing, the event is saved and
                // header state exists; otherwise the links list is shown in the same place.
                if (isFestivalOngoing && event?.saved == true && headerEventState != null) {
                    NextUpInMySchedule(
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        headerEventState = headerEventState,
                        onNavigateToEvent = {
                            try {
                                findNavController().navigate(
                                    FestivalProfileFragmentDirections
                                        .actionFestivalProfileFragmentToDetailedEventFragment(
                                            it
                                        )
                                )
                            } catch (e: Exception) {
                            }
                        }
                    )
                } else {
                    // Links can only be clicked while the header is not fully collapsed to 110 dp;
                    // each link opens as a "web" external link, and the add button saves the
                    // festival.
                    HeaderLinksList(
                        modifier = Modifier
                            .background(
                                Color.Transparent
                            )
                            .align(Alignment.BottomCenter)
                            .padding(
                                start = 18.dp,
                                end = 18.dp,
                                bottom = 12.dp
                            ),
                        event = event,
                        isClickable = iconVisibility != 0f,
                        onLinkClicked = { url ->
                            openExternalLink(
                                "web",
                                url
                            )
                        },
                        onAddFestivalClicked = { viewModel.saveFestival() }
                    )
                }
            }
        }
    }

    @Composable
    internal fun LazyListState.OnBottomReached(
        // You can tweak the target based on the UI
        buffer: Int = 0,
        loadMore: () -> Unit
    ) {
        // A negative buffer throws IllegalArgumentException from require before anything is
        // remembered.
        require(buffer >= 0) {
            "Buffer cannot be negative, but was $buffer"
        }

        // Remembered once per list state, so the derived value only recomputes when layoutInfo
        // changes and only notifies readers when the boolean flips.
        val shouldLoadMore = remember {
            derivedStateOf {
                // With no visible items, for example an empty list, the bottom counts as reached
                // and loadMore is triggered.
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                    ?: return@derivedStateOf true

                // Subtract buffer from the total items
                lastVisibleItem.index >= (layoutInfo.totalItemsCount - 1 - buffer)
            }
        }

        // snapshotFlow emits only distinct values, so loadMore runs on each change to true, not
        // repeatedly while the list stays at the bottom.
        LaunchedEffect(shouldLoadMore) {
            snapshotFlow { shouldLoadMore.value }
                .collect {
                    // if should load more, then invoke loadMore
                    if (it) loadMore()
                }
        }
    }

    /**
     * Passes true as the second argument, unlike the header's next-up navigation, which passes
     * only the event id.
     */
    internal fun onEventClicked(id: Long) {
        try {
            findNavController().navigate(
                FestivalProfileFragmentDirections
                    .actionFestivalProfileFragmentToDetailedEventFragment(
                        id,
                        true
                    )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Adding or removing the event is left entirely to the view model.
     */
    internal fun onAddEventClicked(id: Long) {
        viewModel.handleOnAddEventClick(id)
    }

    /**
     * Navigates by whatever directions the caller supplies; a failed navigation is caught, so the
     * call simply has no effect.
     */
    internal fun navigateTo(targetDirection: NavDirections) {
        try {
            findNavController().navigate(targetDirection)
        } catch (e: Exception) {
        }
    }

    internal fun navigateToDetailedLineup(eventId: Long, bandId: Long) {
        try {
            findNavController().navigate(
                FestivalProfileFragmentDirections
                    .actionFestivalProfileFragmentToLineupDetailFragment(eventId, bandId)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The info screen receives only the item's title and text, not the item itself.
     */
    internal fun navigateToDetailedInfo(item: EventInfoItem) {
        try {
            findNavController().navigate(
                FestivalProfileFragmentDirections
                    .actionFestivalProfileFragmentToInfoFragment(item.title, item.text)
            )
        } catch (e: Exception) {
        }
    }

    // The owner posts to the festival's own feed, anyone else to its fan feed; either way the
    // new post is tagged with the festival.
    internal fun startOwnerPostFlow() = startPostFlow(FESTIVAL_PROFILE_MENU_ITEM_OWNER_FEED)

    internal fun startFanPostFlow() = startPostFlow(FESTIVAL_PROFILE_MENU_ITEM_FAN_FEED)

    /**
     * Does nothing until the festival event has loaded. The new post is tagged with the event's
     * id, alternate title and type, and from records which feed constant started the flow.
     */
    private fun startPostFlow(from: String) {
        val event = viewModel.festivalEvent ?: return
        try {
            findNavController().navigate(
                FestivalProfileFragmentDirections
                    .actionFestivalProfileFragmentToNavigationNewPost(
                        eventTag = TagArg(event.id, event.titleAlt, event.type),
                        fromMyFeed = false,
                        from = from
                    )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun FestivalTopBar(
        modifier: Modifier = Modifier,
        onBackPressed: () -> Unit,
        onProfileClicked: () -> Unit,
        title: String?,
        headerLogo: String?,
        alpha: Float,
        isSaved: Boolean,
        onSettingsClicked: () -> Unit
    ) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = 4.dp,
                    top = 4.dp,
                    end = 6.dp
                )
        ) {
            // Horizontal order is back button, title, icon row, then avatar; the title is the only
            // child that stretches.
            val (back, name, image, avatar) = createRefs()
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
                    .size(42.dp)
                    .constrainAs(back) {
                        this.start.linkTo(parent.start)
                        this.end.linkTo(name.start)
                        this.top.linkTo(parent.top)
                        this.bottom.linkTo(parent.bottom)
                    }) {
                Icon(
                    Icons.Default.ArrowBack,
                    tint = Color.White,
                    contentDescription = null
                )
            }
            Box(
                modifier = Modifier
                    .constrainAs(name) {
                        this.top.linkTo(parent.top)
                        this.bottom.linkTo(parent.bottom)
                        this.start.linkTo(back.end, margin = 8.dp)
                        this.end.linkTo(image.start, margin = 8.dp)
                        // fillToConstraints limits the title to the space between the back button
                        // and the icon row, so long titles end in an ellipsis instead of pushing
                        // the icons off screen.
                        this.width = Dimension.fillToConstraints
                        // The header passes 1 minus its icon visibility, so the title is invisible
                        // while the cover is fully expanded.
                        this.alpha = alpha
                    }
            ) {
                Text(
                    text = title ?: "",
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(
                modifier = Modifier
                    .constrainAs(image) {
                        this.top.linkTo(parent.top)
                        this.bottom.linkTo(parent.bottom)
                        this.end.linkTo(avatar.start)
                    }
            ) {
                IconButton(
                    onClick = onSettingsClicked,
                    modifier = Modifier
                        .size(36.dp)
                ) {
                    // When isSaved flips, the old icon shrinks over 210 ms while the new one waits
                    // 210 ms before scaling in; both fade over 200 ms, so the two icons do not
                    // grow and shrink at the same time.
                    AnimatedContent(
                        targetState = isSaved,
                        transitionSpec = {
                            scaleIn(tween(200, delayMillis = 210)) + fadeIn(tween(200)) with
                                scaleOut(tween(210)) + fadeOut(tween(200))
                        }
                    ) {
                        // A saved festival shows the mood icon and an unsaved one the jigsaw icon.
                        val nextPainterId = when (it) {
                            true -> R.drawable.ic_round_mood_24
                            false -> R.drawable.festival_jigsaw_24
                        }
                        Icon(
                            painter = painterResource(nextPainterId),
                            tint = Color.White,
                            contentDescription = null,
                            modifier = Modifier.zIndex(10f)
                        )
                    }
                }
                // The header logo fades with the same alpha as the title and falls back to a
                // bundled drawable when loading fails.
                AsyncImage(
                    model = ImageRequest.Builder(
                        LocalContext
                            .current
                    )
                        .data(getOriginalImagePath(headerLogo))
                        .error(R.drawable.cyclops)
                        .build(),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(65.dp, 70.dp)
                        .alpha(alpha),
                    contentDescription = null
                )
            }
            Box(
                modifier = Modifier
                    .constrainAs(avatar) {
                        this.end.linkTo(parent.end)
                        this.top.linkTo(parent.top)
                        this.bottom.linkTo(parent.bottom)
                    }
                    .clickable { onProfileClicked() }
            ) {
                // Called with this fragment, and the composable it returns is invoked in place
                // inside the clickable box.
                FestivalTopBarProfileImage(this@FestivalProfileFragment)()
            }
        }
    }

    @Composable
    fun NextUpInMySchedule(
        modifier: Modifier = Modifier,
        headerEventState: FestivalProfileViewModel.HeaderEventState?,
        onNavigateToEvent: (Long) -> Unit
    ) {
        val context = LocalContext.current
        // A null state falls back to index 0; nothing is drawn when the list is null, empty or the
        // index is past its end, for example index 3 with three items.
        val index = headerEventState?.currentIndex ?: 0
        val list = headerEventState?.showList
        if (!list.isNullOrEmpty() && index <= list.lastIndex) {
            val event = list[index]
            val hourAndMinutes = event.hourAndMinutes
            // Each part is included only when greater than zero, and the parts are joined by a
            // space: zero hours and zero minutes give a single space, which the blank check at the
            // bottom hides.
            val duration = hourAndMinutes?.let {
                val queryHours = if (it.first > 0L) context.resources.getQuantityString(
                    R.plurals.plural_hour,
                    it.first.toInt(),
                    it.first.toInt()
                ) else ""
                val queryMinutes = if (it.second > 0L) context.resources.getQuantityString(
                    R.plurals.plural_minute,
                    it.second.toInt(),
                    it.second.toInt()
                ) else ""
                "$queryHours $queryMinutes"
            }
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable { onNavigateToEvent(event.eventId) }
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The heading appears when any item in the list is saved, not only the one being
                // shown.
                if (list.any { it.isSaved }) {
                    Text(
                        text = "MY SCHEDULE",
                        modifier = Modifier
                            .padding(start = 16.dp),
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(verticalAlignment = Alignment.Top) {
                    // A null hourAndMinutes means the show is running, so it reads "Now: ";
                    // otherwise "Next up: " with the time until it starts.
                    Text(
                        text = if (hourAndMinutes == null) "Now: " else "Next up: ",
                        modifier = Modifier
                            .padding(start = 16.dp),
                        color = Color.White
                    )
                    Text(
                        text = event.bandName,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The stage row and its 8 dp spacer appear only for a non-blank stage name.
                    if (!event.stageName.isNullOrBlank()) {
                        IconAndText(
                            modifier = Modifier
                                .padding(start = 12.dp),
                            iconRes = R.drawable.ic_outline_location_on_24,
                            text = event.stageName
                        )
                        Spacer(modifier = Modifier.padding(start = 8.dp))
                    }
                    // A null duration or an all-blank string draws no time row.
                    if (duration != null) {
                        if (duration.isNotBlank())
                            IconAndText(
                                modifier = Modifier
                                    .padding(start = 12.dp),
                                iconRes = R.drawable.ic_baseline_access_time_24,
                                text = duration
                            )
                    }
                }
            }
        }
    }

    @Composable
    fun IconAndText(
        modifier: Modifier = Modifier,
        iconRes: Int,
        text: String
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp),
                tint = Color.White
            )
            Text(text = text, color = Color.White)
        }
    }

    /**
     * The id is set before the flag so that FestivalScreen, which needs both, shows the report
     * dialog for this post on its next composition.
     */
    override fun onReportClicked(postId: Long) {
        viewModel.reportPostId = postId
        viewModel.reportPostDialogState = true
    }

    /**
     * The list position is not used; the post is deleted by id alone.
     */
    override fun onDeleteClicked(
        postId: Long,
        position: Int
    ) {
        viewModel.deletePostById(postId)
    }

    /**
     * The source type and url are passed unchanged to openExternalLink.
     */
    override fun onShowOriginalClicked(
        type: String,
        url: String
    ) {
        openExternalLink(type, url)
    }

    override fun onEditClicked(
        post: PostRemoteEntity,
        position: Int
    ) {
        navigateEditPost(post)
    }

    /**
     * Only the positive button mutes the user; the toast in FestivalScreen is driven by the view
     * model's muteSuccess, not by this dialog.
     */
    override fun onMuteClicked(user: ShallowProfileRemoteEntity) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(getString(R.string.mute_title))
        dialog.setMessage(getString(R.string.mute_message))
        dialog
            .setPositiveButton(
                getString(R.string.mute)
            ) { _, _ ->
                viewModel.muteProfile(user)
            }.setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    // endregion

    override fun onPause() {
        // Runs before super.onPause so the activity sees the tab flag cleared while this fragment
        // is still paused.
        mainViewModel.setShouldHideFestivalTab(false)
        super.onPause()
    }
}

/**
 * Page keys: "ownerFeed" and "fanFeed" are also matched as literals in this file, so changing
 * their values means changing those comparisons too.
 */
const val FESTIVAL_PROFILE_MENU_ITEM_SCHEDULE = "schedule"
const val FESTIVAL_PROFILE_MENU_ITEM_LINEUP = "lineup"
const val FESTIVAL_PROFILE_MENU_ITEM_MAP = "map"
const val FESTIVAL_PROFILE_MENU_ITEM_MAP_IMAGE = "mapImage"
/**
 * startOwnerPostFlow passes this value as the from argument of the new-post navigation.
 */
const val FESTIVAL_PROFILE_MENU_ITEM_OWNER_FEED = "ownerFeed"
const val FESTIVAL_PROFILE_MENU_ITEM_FAN_FEED = "fanFeed"
const val FESTIVAL_PROFILE_MENU_ITEM_INFO = "info"
const val FESTIVAL_PROFILE_MENU_ITEM_PARTNERS = "partners"

/**
 * Content of the festival's settings sheet, opened from the top bar of a saved festival.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FestivalPlayer(
    model: FestivalProfileViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // Passes the screen's coroutine scope and sheet state through unchanged, and 16 dp of bottom
    // padding keeps the button off the sheet's bottom edge.
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        UnsaveFestivalButton(model, scope, sheetState)
    }
}

/**
 * Clips its content to rounded corners, as the onboarding dialog's frame.
 */
@Composable
internal fun RoundedCornerBox(content: @Composable () -> Unit) {
    // The 8 dp clip is on this box. The onboarding column inside pads 16 dp before clipping to 4
    // dp and drawing its background, so the visible card corners come from that inner 4 dp clip.
    Box(modifier = Modifier.clip(RoundedCornerShape(8.dp))) {
        content()
    }
}
