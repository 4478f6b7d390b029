/*
 * Draws the festival profile screen in Compose as one Box: a header, a tab row and the page whose
 * key the view model holds in currentProfileContentPage, with a spinner, a post button and an
 * onboarding dialog layered on top. FestivalProfileContent only wraps its arguments in a
 * FestivalScreenContent and calls Content. Callbacks send navigation, sharing, analytics and post
 * flows to the fragment, and likes, refreshes, paging and onboarding to the view model, so what is
 * shown follows the view model's state. The owner feed and the fan feed each scroll with their own
 * LazyListState, both passed in by the caller.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefreshState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.ui.main.festivals.content.info.InfoScreen
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupScreen
import se.dorvivia.bandbond.ui.main.festivals.content.maps.StaticMapScreen
import se.dorvivia.bandbond.ui.main.festivals.content.partners.PartnersScreen
import se.dorvivia.bandbond.ui.main.festivals.content.schedule.ScheduleScreen
import se.dorvivia.bandbond.ui.main.shared.FeedList
import se.dorvivia.bandbond.ui.main.shared.ScrollableTabs
import se.dorvivia.bandbond.ui.theme.bandbondRed

/**
 * Holds everything one Content call needs and keeps no state of its own: mutable values live in
 * the view model, in showOnboardingDialog or in the list states passed in. The event and lineup
 * fields reach only the onboarding dialog; the header and pages read viewModel.festivalEvent
 * instead.
 */
internal class FestivalScreenContent(
    private val viewModel: FestivalProfileViewModel,
    private val fragment: FestivalProfileFragment,
    private val event: EventModel?,
    private val lineup: List<FestivalProfileViewModel.BandOnboardingListItem>?,
    private val ownerFeedScrollState: LazyListState,
    private val headerUiState: FestivalProfileViewModel.HeaderEventState?,
    private val swipeRefreshState: SwipeRefreshState,
    private val coroutine: CoroutineScope,
    private val fanFeedScrollState: LazyListState,
    private val sheetState: ModalBottomSheetState,
    private val showOnboardingDialog: MutableState<Boolean>,
) {

    /**
     * Children of the Box are drawn in order, so the page column is at the bottom, then the
     * spinner, then the post button, then the dialog on top.
     */
    @ExperimentalAnimationApi
    @ExperimentalFoundationApi
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content() {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header always gets the owner feed's list state, even while another page is
                // shown. ModalBottomSheetState.show is a suspend function, so opening the settings
                // sheet has to be launched in the given scope.
                fragment.FestivalHeader(
                    scrollState = ownerFeedScrollState,
                    openSaveSettings = { coroutine.launch { sheetState.show() } },
                    event = viewModel.festivalEvent,
                    currentProfileContentPage = viewModel.currentProfileContentPage,
                    isFestivalOngoing = viewModel.isFestivalOngoing,
                    headerEventState = headerUiState
                )
                // The tab list and the selected index come from the view model; the page below
                // changes only through currentProfileContentPage, which the when below reads.
                ScrollableTabs(
                    selectedTabIndex = viewModel.selectedTab,
                    onTabSelected = SelectTabAction(viewModel),
                    tabList = viewModel.navigationMenu
                )
                // The page keys are plain strings compared exactly. "map" yields Unit, so nothing
                // is drawn below the tabs, and any key not listed here likewise draws no page.
                when(viewModel.currentProfileContentPage) {
                    "ownerFeed" -> {
                        // The liked flag is the post's current state: true sends postUnlike and
                        // false sends postLike, each with the "ownerFeed" key. sendFirebaseEvent
                        // drops null entries from the parameter list before forwarding, while a
                        // null list stays null. Both comment callbacks open the post with
                        // fromLatest set to true.
                        FeedList(
                            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                            list = viewModel.ownerFeed,
                            scrollState = ownerFeedScrollState,
                            onGoToProfileClicked = OwnerFeedGoToProfileAction(fragment),
                            onLikeClicked = { post, liked ->
                                if (liked) viewModel.postUnlike(post, "ownerFeed")
                                else viewModel.postLike(post, "ownerFeed")
                            },
                            onGoToLikeClicked = { fragment.goToLikesList(it.id) },
                            onCommentClicked = { fragment.navigateToCorrectPost(it, fromLatest = true) },
                            onShareClicked = { fragment.createPostShareIntent(it) },
                            onMoreOptionClicked = { post, position ->
                                fragment.onMoreOptionClicked(post, position)
                            },
                            onGoToCommentClicked = { fragment.navigateToCorrectPost(it, fromLatest = true) },
                            onTagClicked = { id, type -> fragment.handleTagClicked(id, type) },
                            navigateLink = OwnerFeedInternalLinkAction(fragment),
                            onPlaySongClick = { fragment.mainViewModel.setSongPreview(it) },
                            onRefreshFeed = { viewModel.refreshFeed() },
                            swipeRefreshState = swipeRefreshState,
                            sendFirebaseEvent = { name, params ->
                                fragment.sendEventToFirebase(name, params?.filterNotNull())
                            },
                            shouldAutoPlay = viewModel.autoPlay,
                            onFullscreenClicked = OwnerFeedFullscreenAction(fragment),
                            onNavigateInternalLink = OwnerFeedInternalLinkAction(fragment),
                            openExternalLink = OwnerFeedExternalLinkAction(fragment)
                        )

                        // with(fragment) puts the fragment in scope as receiver so that
                        // OnBottomReached, called as an extension inside it, resolves. Both feeds
                        // pass the threshold 10 and the same FetchMoreFeedAction.
                        with(fragment) {
                            ownerFeedScrollState.OnBottomReached(10, FetchMoreFeedAction(viewModel))
                        }
                    }
                    "lineup" -> viewModel.festivalEvent?.let {
                        // The lineup page is drawn only while festivalEvent is non-null; otherwise
                        // the let yields null and no page appears. A pending updateLineUp is
                        // passed down, and the screen's onHandleUpdateEvent sets it back to null
                        // once handled.
                        LineupScreen(
                            eventId = it.id,
                            mainViewModel = fragment.mainViewModel,
                            navigateToDetailedLineup = { eventId, bandId ->
                                fragment.navigateToDetailedLineup(eventId, bandId)
                            },
                            updateEvent = viewModel.updateLineUp,
                            onHandleUpdateEvent = { viewModel.updateLineUp = null },
                            navigateToEvent = { id, type -> fragment.navigateToEvent(id, type) },
                            onAddBandEventClicked = { event ->
                                viewModel.updateTickerWithEvent(event)
                            }
                        )
                    }
                    "schedule" -> ScheduleScreen(
                        viewModel.schedule,
                        onEventClicked = { fragment.onEventClicked(it) },
                        onAddEventClicked = { fragment.onAddEventClicked(it) }
                    )
                    "map" -> Unit
                    "mapImage" -> {
                        // Id and saved flag are nullable and passed through as null when no
                        // festival event is loaded.
                        StaticMapScreen(
                            viewModel.festivalEvent?.id,
                            viewModel.festivalEvent?.saved
                        )
                    }
                    "info" -> InfoScreen(
                        festivalName = viewModel.festivalEvent?.titleAlt,
                        description = viewModel.festivalEvent?.description,
                        eventId = viewModel.festivalEvent?.id,
                        openWebPage = OpenWebLinkAction(fragment),
                        onNavigateToDetailedInfo = { fragment.navigateToDetailedInfo(it) },
                        webLinks = viewModel.festivalEvent?.links
                    )
                    "partners" -> PartnersScreen(
                        eventId = viewModel.festivalEvent?.id
                    ) { OpenWebLinkAction(fragment).invoke(it) }
                    "fanFeed" -> {
                        // The flag is read on each composition of this branch. Scrolling a
                        // LazyListState suspends, so it runs in a coroutine launched in the given
                        // scope, which hands its own CoroutineScope to the action.
                        if(viewModel.navigateToTopOfFanFeed) {
                            coroutine.launch {
                                FanFeedScrollToTopAction(viewModel, fanFeedScrollState).invoke(this)
                            }
                        }
                        // Same list as the owner feed, wired through action objects instead of
                        // lambdas. External links open through OpenWebLinkAction, the same action
                        // the info and partners pages use.
                        FeedList(
                            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                            list = viewModel.fanFeed,
                            scrollState = fanFeedScrollState,
                            onGoToProfileClicked = FanFeedGoToProfileAction(fragment),
                            onLikeClicked = FanFeedLikeAction(viewModel),
                            onGoToLikeClicked = FanFeedGoToLikesAction(fragment),
                            onCommentClicked = FanFeedCommentAction(fragment),
                            onShareClicked = FanFeedShareAction(fragment),
                            onMoreOptionClicked = FanFeedMoreOptionAction(fragment),
                            onGoToCommentClicked = FanFeedGoToCommentAction(fragment),
                            onTagClicked = FanFeedTagAction(fragment),
                            navigateLink = FanFeedNavigateLinkAction(fragment),
                            onPlaySongClick = FanFeedPlaySongAction(fragment),
                            onRefreshFeed = FanFeedRefreshAction(viewModel),
                            swipeRefreshState = swipeRefreshState,
                            sendFirebaseEvent = { name, params ->
                                fragment.sendEventToFirebase(name, params?.filterNotNull())
                            },
                            shouldAutoPlay = viewModel.autoPlay,
                            onFullscreenClicked = FanFeedFullscreenAction(fragment),
                            onNavigateInternalLink = FanFeedInternalLinkAction(fragment),
                            openExternalLink = OpenWebLinkAction(fragment)
                        )
                        // Paging on the fan list works the same way as on the owner list, with its
                        // own scroll state.
                        with(fragment) {
                            fanFeedScrollState.OnBottomReached(10, FetchMoreFeedAction(viewModel))
                        }
                    }
                }
            }
            // The spinner shows only for the initial fetch of the feed now on screen. For example,
            // with initFetchOwnerState true, initFetchFanState false and page "fanFeed", neither
            // branch matches and no spinner is drawn.
            if(viewModel.initFetchOwnerState && viewModel.currentProfileContentPage == "ownerFeed") {
                CircularProgressIndicator(
                    color = bandbondRed,
                    modifier = androidx.compose.ui.Modifier
                        .align(Alignment.Center)
                        .size(60.dp)
                )
            } else if(viewModel.initFetchFanState && viewModel.currentProfileContentPage == "fanFeed") {
                CircularProgressIndicator(
                    color = bandbondRed,
                    modifier = androidx.compose.ui.Modifier
                        .align(Alignment.Center)
                        .size(60.dp)
                )
            }
            if(viewModel.currentProfileContentPage == "ownerFeed" && viewModel.isOwner() ||
                viewModel.currentProfileContentPage == "fanFeed" && !viewModel.isOwner()) {
                // && binds tighter than ||, so the button appears for an owner on the owner feed
                // or for a non-owner on the fan feed, and never on other pages. Given that,
                // onClick's own check sends owners to startOwnerPostFlow and everyone else to
                // startFanPostFlow. The button's only text is an icon with an empty content
                // description.
                androidx.compose.material.ExtendedFloatingActionButton(
                    text = { Icon(Icons.Rounded.AddCircle, contentDescription = "", tint = Color.White) },
                    backgroundColor = bandbondRed,
                    contentColor = Color.White,
                    modifier = androidx.compose.ui.Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp),
                    onClick = {
                        if(viewModel.isOwner() && viewModel.currentProfileContentPage == "ownerFeed") fragment.startOwnerPostFlow()
                        else fragment.startFanPostFlow()
                    }
                )
            }
            // The dialog is the last child of the Box, so it draws above the feed, the spinner and
            // the button. Dismissing it and continuing both clear showOnboardingDialog; continuing
            // first follows the selected bands and saves their shows.
            if(showOnboardingDialog.value) {
                // Centered in the Box over the whole screen. Only here are the constructor's event
                // and lineup values used.
                fragment.OnboardingDialog(
                    modifier = androidx.compose.ui.Modifier.align(Alignment.Center),
                    event = event,
                    lineup = lineup,
                    closeDialog = {
                        showOnboardingDialog.value = false
                    },
                    onContinueClicked = {
                        viewModel.addOnBoardingItems()
                        showOnboardingDialog.value = false
                    }
                )
            }
        }
    }
}

/**
 * The festival screen under the settings sheet: header, menu tabs and the selected page, drawn by
 * FestivalScreenContent. The owner feed's list state also drives the header; the second hoisted
 * list state scrolls the fan feed.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun FestivalProfileFragment.FestivalProfileContent(
    state: LazyListState,
    fanFeedListState: LazyListState,
    swipeRefreshState: SwipeRefreshState,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    model: FestivalProfileViewModel,
    event: EventModel?,
    lineup: List<FestivalProfileViewModel.BandOnboardingListItem>?,
    nextUp: FestivalProfileViewModel.HeaderEventState?,
    showOnboardingDialog: MutableState<Boolean>
) {
    // Maps the wrapper's names onto the class: state becomes ownerFeedScrollState, nextUp becomes
    // headerUiState and scope becomes coroutine. A new FestivalScreenContent is built on every
    // recomposition, but it holds no state, so nothing is lost between compositions.
    FestivalScreenContent(
        viewModel = model,
        fragment = this,
        event = event,
        lineup = lineup,
        ownerFeedScrollState = state,
        headerUiState = nextUp,
        swipeRefreshState = swipeRefreshState,
        coroutine = scope,
        fanFeedScrollState = fanFeedListState,
        sheetState = sheetState,
        showOnboardingDialog = showOnboardingDialog
    ).Content()
}
