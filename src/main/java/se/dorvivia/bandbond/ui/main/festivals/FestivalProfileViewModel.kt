/*
 * Holds the state of a festival profile screen in Compose snapshot state, StateFlows and LiveData,
 * and loads it through the injected repositories on viewModelScope. fetchFestivalEvent is the
 * entry point. Once the event arrives it builds the tab menu, loads the schedule, starts the feeds
 * named in the menu and fills the lineup for the onboarding dialog. The schedule feeds a rotating
 * header of ongoing and next-up events, which a CountDownTimer advances every three seconds. The
 * owner feed and the fan feed page separately, each with its own key store and in-flight flag, and
 * tab-dependent actions pick a feed by the display title of the selected tab. Many updates change
 * an object in place and then reassign the state through null so that observers see a change.
 */
package se.dorvivia.bandbond.ui.main.festivals

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.PaginationKeyStore
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.BandFollowEntity
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.data.source.remote.entities.LineupResponse
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.utils.DateHelper
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Built by Hilt. eventsRepo and profileRepo are internal, so other code in the module can reach
 * them through this instance; addOnBoardingItems passes the ViewModel itself to
 * festivalProfileAddOnBoardingItems.
 */
@HiltViewModel
class FestivalProfileViewModel @Inject constructor(
    internal val eventsRepo: EventsRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val feedRepo: FeedRepo,
    internal val profileRepo: ProfileRepo
) : ViewModel() {


    var reportPostDialogState by mutableStateOf(false)
    var reportPostId = -1L
    /**
     * Stays null until reportPostById succeeds and then becomes true; nothing in this class resets
     * it.
     */
    var reportPostSuccess by mutableStateOf<Boolean?>(null)
    /**
     * Set only by fetchFestivalEvent. saveFestival and unsaveFestival flip its saved flag in place
     * and then reassign it through null.
     */
    var festivalEvent by mutableStateOf<EventModel?>(null)
        private set

    /**
     * Display titles from getTitleByMenuKey, in the same order as event.menu, so one index is
     * valid in both lists.
     */
    var navigationMenu by mutableStateOf<List<String>>(emptyList())
        private set

    /**
     * Holds the raw menu key of the open tab, such as "ownerFeed", not its display title.
     */
    var currentProfileContentPage by mutableStateOf<String?>(null)
        private set

    /**
     * Set from DateHelper.checkIfOngoingWithLeeway with a leeway of 48 on the festival's start and
     * end.
     */
    var isFestivalOngoing by mutableStateOf<Boolean>(false)
        private set
    /**
     * Replaced through null whenever an item's saved flag changes, because the list object itself
     * is mutated.
     */
    var schedule: List<ShallowEventModel>? by mutableStateOf(null)
        internal set

    /**
     * Nullable so that setNewHeaderState can pass through null before publishing the next state.
     */
    var headerEventState: HeaderEventState? by mutableStateOf(HeaderEventState())
        private set

    /**
     * Index into both navigationMenu and the festival's menu; it starts at 0, which is the first
     * menu entry.
     */
    var selectedTab by mutableStateOf(0)
        private set

    /**
     * One flag is shared by both feeds, so whichever fetch finishes last decides the value.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing
    private val _error: MutableStateFlow<String?> = MutableStateFlow(null)
    val error: StateFlow<String?> = _error

    /**
     * fullList holds every header candidate, showList the subset currently shown, and currentIndex
     * points into showList.
     */
    data class HeaderEventState(
        var fullList: List<NextUp> = emptyList(),
        var showList: List<NextUp> = emptyList(),
        val currentIndex: Int = 0
    )

    /**
     * Holds the festival and its lineup for the onboarding dialog; it is filled after the lineup
     * request succeeds.
     */
    data class DialogState(
        var event: EventModel? = null,
        var lineup: List<BandOnboardingListItem>? = null
    )

    /**
     * Each item carries its own MutableState, so toggling a selection redraws the item without
     * replacing the lineup list.
     */
    data class BandOnboardingListItem(
        val band: BandLineupDetailResponse,
        var isSelected: MutableState<Boolean> = mutableStateOf(false)
    )

    /**
     * One header entry built from a schedule event. eventId defaults to -1 and shouldHide is set
     * by hourAndMinutes once the start time has passed.
     */
    data class NextUp(
        val bandProfile: ShallowBandProfile?,
        val title: String?,
        val backupName: String?,
        val startTime: String,
        val endTime: String?,
        val stageName: String?,
        var isSaved: Boolean = false,
        var eventId: Long = -1L,
        var shouldHide: Boolean = false,
    ) {
        /**
         * For band "X" and title "Acoustic" this gives "X - Acoustic"; with a blank title it gives
         * just "X". Without a band profile it falls back to backupName, then title, then "N/A".
         */
        val bandName: String
            get() = bandProfile?.name?.let {
                if (title?.isNotBlank() == true) "$it - $title" else it
            } ?: backupName ?: title ?: "N/A"
        /**
         * Gives the hours and minutes until start for an upcoming entry, and null while the entry
         * is running or after it has started.
         */
        val hourAndMinutes: Pair<Long, Long>?
            get() {
                val isOngoing = DateHelper.checkIfOngoingNow(startTime, endTime)
                if (isOngoing) {
                    return null
                }

                val timeSec = DateHelper.getMilliSec(startTime)
                val timeLeft = timeSec - System.currentTimeMillis()
                // Example: a timeLeft of 5,400,000 ms gives 1 hour and 90 − 60 = 30 minutes, so
                // the pair is (1, 30).
                return if (timeLeft > 0) {
                    val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeft))
                    Pair(hours, minutes)
                } else {
                    // This getter has a side effect: reading it after the start time marks the
                    // entry hidden, and startCountdown's onFinish then drops it from fullList.
                    shouldHide = true
                    null
                }
            }
    }

    // API data
    var ownerFeed = mutableStateListOf<PostRemoteEntity>()
        private set
    var fanFeed = mutableStateListOf<PostRemoteEntity>()
        private set

    var autoPlay by mutableStateOf(false)
        private set

    /**
     * Becomes true after a mute succeeds; nothing in this class resets it.
     */
    var muteSuccess by mutableStateOf<Boolean?>(null)

    /**
     * The (event id, saved) pair from the latest schedule toggle, published for observers of
     * lineup state.
     */
    var updateLineUp by mutableStateOf<Pair<Long, Boolean>?>(null)

    /**
     * Only one header timer should run at a time, so every path that starts a new header cancels
     * the old timer first.
     */
    var timer: CountDownTimer? = null

    /**
     * Posted with the festival id and menuLogo when the loaded festival is already saved or is
     * saved by saveFestival.
     */
    private val _festivalIconData = MutableLiveData<Pair<Long, String?>?>(null)
    var festivalIconData: LiveData<Pair<Long, String?>?> = _festivalIconData

    /**
     * Receives the festival id after an unsave succeeds; handleFestivalUnsaved clears it once it
     * has been handled.
     */
    private val _festivalUnsaved = MutableLiveData<Long?>(null)
    val festivalUnsaved: LiveData<Long?> = _festivalUnsaved

    /**
     * Loading indicators per feed: the init flags are set when a feed is empty, the "more" flags
     * when it already has posts. Each fetch clears both flags of its feed.
     */
    var initFetchOwnerState by mutableStateOf(false)
    var fetchMoreOwnerState by mutableStateOf(false)
    var initFetchFanState by mutableStateOf(false)
    var fetchMoreFanState by mutableStateOf(false)

    var navigateToTopOfFanFeed by mutableStateOf(false)

    // Whether the screen takes clicks; the fragment switches it off while paused.
    private var clickListenerEnabled = true

    fun setClickListener(enabled: Boolean) {
        clickListenerEnabled = enabled
    }

    fun clickListener(): Boolean = clickListenerEnabled


    /**
     * The next key is null before the first page and "end" once paging is finished; refreshFeed
     * resets both keys to null.
     */
    private val ownerPagingKey = PaginationKeyStore(null, null)
    private val fansPagingKey = PaginationKeyStore(null, null)

    /**
     * Guards against overlapping requests per feed; set just before the repository call and
     * cleared on every completion path after it.
     */
    private var fetchingOwnerFeed = false
    private var fetchingFanFeed = false

    var dialogState by mutableStateOf(DialogState())

    /**
     * Does nothing once a festival is loaded, so repeated calls do not refetch. On failure only
     * the error is set and the steps below are skipped.
     */
    fun fetchFestivalEvent(id: Long) {
        if (festivalEvent != null) return
        viewModelScope.launch {
            when (val event = eventsRepo.getEventById(id = id, isFestival = true) as RepositoryResult<EventModel?>) {
                is RepositoryResult.Success -> this@FestivalProfileViewModel.festivalEvent =
                    event.value
                is RepositoryResult.Fail -> _error.value =
                    createErrorMessage(
                        event.code ?: 0,
                        "Could not fetch feed: ${event.errorMessage ?: "Unknown error"}"
                    )
            }
            // Everything below runs only when a festival is loaded. Steps that read navigationMenu
            // must come after it is built here.
            festivalEvent?.let { event ->
                if (event.saved) _festivalIconData.postValue(
                    Pair(event.id, event.menuLogo)
                )
                navigationMenu = event.menu.map { getTitleByMenuKey(it) }
                // The first menu key becomes the open page, which matches the initial selectedTab
                // of 0.
                currentProfileContentPage = event.menu.first()
                isFestivalOngoing = (DateHelper.checkIfOngoingWithLeeway(event.startTime, event.endTime, 48))
                fetchScheduleForFestival(event.id)
                // fetchMoreFeed chooses a feed by the title of tab 0, so this loads the owner feed
                // only when "Latest" is the first tab.
                if (event.menu.contains("ownerFeed")) {
                    fetchMoreFeed()
                }

                // Called directly, so the fan feed starts loading whatever the first tab is; its
                // in-flight flag stops a second request overlapping this one.
                if (event.menu.contains("fanFeed")) {
                    fetchFanFeed()
                }

                // A failed lineup request is ignored, and dialogState then keeps a null lineup.
                when (val result = eventsRepo.getEventLineup(event.id) as RepositoryResult<LineupResponse>) {
                    is RepositoryResult.Success -> {
                        Timber.d("fetch success for festival event id")
                        dialogState = dialogState.copy(
                            event = event,
                            lineup = result.value.list.map { item ->
                                BandOnboardingListItem(item, mutableStateOf(false))
                            }
                        )
                    }
                    is RepositoryResult.Fail -> {}
                }
            }
        }
    }

    /**
     * Works on whichever feed the selected tab shows. Tabs other than "Latest" and "Fan feed" do
     * nothing. The empty check decides which loading flag the UI shows.
     */
    fun fetchMoreFeed() {
        if (navigationMenu[selectedTab] == "Latest") {
            if (ownerFeed.isEmpty()) {
                initFetchOwnerState = true
            } else {
                fetchMoreOwnerState = true
            }
            fetchOwnerFeed()
        } else if (navigationMenu[selectedTab] == "Fan feed") {
            if (fanFeed.isEmpty()) {
                initFetchFanState = true
            } else {
                fetchMoreFanState = true
            }
            fetchFanFeed()
        }
    }

    private fun fetchFanFeed() {
        if (fetchingFanFeed) return
        viewModelScope.launch {
            // Once paging has reached "end", the call only clears the loading state and makes no
            // request.
            if(fansPagingKey.nextKey == "end") {
                fetchingFanFeed = false
                _isRefreshing.emit(false)
                initFetchFanState = false
                fetchMoreFanState = false
                return@launch
            }
            _isRefreshing.emit(true)
            val eventId = festivalEvent?.id ?: return@launch
            fetchingFanFeed = true
            // Requests pages of 20 posts; the owner feed makes the same call with the last
            // argument set to true.
            when (val feed =
                eventsRepo.getEventFeed(eventId, fansPagingKey.nextKey, null, 20, false)
                    as RepositoryResult<ListResponseEntity<PostRemoteEntity>?>) {
                is RepositoryResult.Success -> {
                    if(feed.value == null) {
                        fetchingFanFeed = false
                        _isRefreshing.emit(false)
                        initFetchFanState = false
                        fetchMoreFanState = false
                        return@launch
                    }
                    feed.value.apply {
                        val rawNext = this.pagination.next
                        val nextValue =
                            if (this.list.isNotEmpty() && rawNext != fansPagingKey.nextKey && rawNext != null) rawNext else "end"
                        fansPagingKey.storeNextKey(nextValue)
                        fansPagingKey.storePrevKey(pagination.previous)
                    }

                    // New posts are appended, so page order follows request order.
                    if (feed.value.list.isNotEmpty()) fanFeed.addAll(feed.value.list)
                    fetchingFanFeed = false
                    initFetchFanState = false
                    fetchMoreFanState = false
                    _isRefreshing.emit(false)
                }
                is RepositoryResult.Fail -> {
                    _error.value = createErrorMessage(feed.code, feed.errorMessage)
                    fetchingFanFeed = false
                    _isRefreshing.emit(false)
                    initFetchFanState = false
                    fetchMoreFanState = false
                }
            }
        }
    }

    /**
     * Same flow as fetchFanFeed, but for the owner feed with its own key store, flag and list.
     */
    private fun fetchOwnerFeed() {
        if (fetchingOwnerFeed) return
        viewModelScope.launch {
            if(ownerPagingKey.nextKey == "end") {
                fetchingOwnerFeed = false
                _isRefreshing.emit(false)
                initFetchOwnerState = false
                fetchMoreOwnerState = false
                return@launch
            }
            _isRefreshing.emit(true)
            val eventId = festivalEvent?.id ?: return@launch
            fetchingOwnerFeed = true
            when (val feed = eventsRepo.getEventFeed(eventId, ownerPagingKey.nextKey, null, 20, true)
                as RepositoryResult<ListResponseEntity<PostRemoteEntity>?>) {
                is RepositoryResult.Success -> {
                    if(feed.value == null) {
                        fetchingOwnerFeed = false
                        _isRefreshing.emit(false)
                        initFetchOwnerState = false
                        fetchMoreOwnerState = false
                        return@launch
                    }
                    feed.value.apply {
                        val rawNext = this.pagination.next
                        val nextValue =
                            if (this.list.isNotEmpty() && rawNext != ownerPagingKey.nextKey && rawNext != null) rawNext else "end"
                        ownerPagingKey.storeNextKey(nextValue)
                        ownerPagingKey.storePrevKey(pagination.previous)
                    }
                    if (feed.value.list.isNotEmpty()) ownerFeed.addAll(feed.value.list)
                    fetchingOwnerFeed = false
                    _isRefreshing.emit(false)
                    initFetchOwnerState = false
                    fetchMoreOwnerState = false
                }
                is RepositoryResult.Fail -> {
                    _error.value = createErrorMessage(feed.code, feed.errorMessage)
                    fetchingOwnerFeed = false
                    _isRefreshing.emit(false)
                    initFetchOwnerState = false
                    fetchMoreOwnerState = false
                }
            }

        }
    }

    /**
     * Clears the selected tab's feed and paging keys, then fetches page one. An in-flight request
     * for that feed makes the fetch return without loading.
     */
    fun refreshFeed() {
        if (navigationMenu[selectedTab] == "Latest") {
            ownerPagingKey.nextKey = null
            ownerPagingKey.prevKey = null
            ownerFeed.clear()
            fetchOwnerFeed()
        } else if (navigationMenu[selectedTab] == "Fan feed") {
            fansPagingKey.nextKey = null
            fansPagingKey.prevKey = null
            fanFeed.clear()
            fetchFanFeed()
        }
    }

    /**
     * A successful load replaces the schedule and may start the header rotation; a failure only
     * sets the error.
     */
    private fun fetchScheduleForFestival(id: Long) {
        viewModelScope.launch {
            when (val response = eventsRepo.getScheduleForFestivalById(id)
                as RepositoryResult<List<ShallowEventModel>?>) {
                is RepositoryResult.Success -> {
                    schedule = response.value
                    activateHeaderEventState()
                }
                is RepositoryResult.Fail -> _error.value =
                    createErrorMessage(response.code ?: 0, response.errorMessage ?: "Unknown error")
            }
        }
    }

    /**
     * Builds the header only the first time; later schedule loads leave an existing rotation
     * alone.
     */
    private fun activateHeaderEventState() {
        if (headerEventState?.fullList?.isNotEmpty() == true) return
        val events = fetchEventsInHeader()
        if (!events.isNullOrEmpty()) {
            setHeaderEventState(events)
        }
    }

    /**
     * Forces a rebuild after a saved flag changes, because saved entries take priority in
     * fetchEventsInHeader. Clearing fullList keeps the rebuild from being skipped.
     */
    private fun reactivateHeaderEventState() {
        timer?.cancel()
        headerEventState?.fullList = emptyList()
        val events = fetchEventsInHeader()
        if (!events.isNullOrEmpty()) {
            setHeaderEventState(events)
        }
    }


    /**
     * Resets the rotation to index 0 and replaces any running timer with a new one.
     */
    private fun setHeaderEventState(nextEvents: List<NextUp>) {
        if (nextEvents.isNotEmpty()) {
            timer?.cancel()
            val showList = createShowList(nextEvents)
            headerEventState = HeaderEventState(fullList = nextEvents, showList = showList, currentIndex = 0)
            startCountdown()
        }
    }

    /**
     * Each timer runs once for 3 seconds. onFinish advances the header and starts a new timer,
     * which makes a repeating loop.
     */
    private fun startCountdown() {

        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                return
            }

            override fun onFinish() {
                // Entries marked by hourAndMinutes as started are dropped for good, so fullList
                // shrinks as time passes.
                val fullList = headerEventState?.fullList?.filter { !it.shouldHide }
                if (!fullList.isNullOrEmpty()) {
                    val newShowList = createShowList(fullList)

                    var newIndex = headerEventState?.let {
                        val currentIndex = it.currentIndex.coerceAtLeast(0)

                        // Example: with a show list of 3 entries, index 0 goes to 1 and index 2
                        // wraps to 0. The check below also catches an index that is past the end
                        // of a shorter new list.
                        if (currentIndex < newShowList.lastIndex) currentIndex + 1
                        else 0
                    }

                    if (newIndex != null && newIndex > newShowList.lastIndex) {
                        newIndex = 0
                    }

                    setNewHeaderState(
                        headerEventState?.copy(
                            fullList = fullList,
                            showList = newShowList,
                            currentIndex = newIndex ?: 0
                        )
                    )
                    startCountdown()
                    return
                }

                // With nothing left to show the loop ends, and the header keeps its last state
                // until reactivateHeaderEventState runs.
                timer?.cancel()
            }
        }
        timer?.start()
    }

    /**
     * Puts ongoing entries first, then the first future entry in list order, then other entries
     * whose countdown has the same hours and minutes as it, with duplicates skipped by eventId.
     */
    private fun createShowList(newFullList: List<NextUp>): List<NextUp> {
        val newShowList = newFullList.filter {
            DateHelper.checkIfOngoingNow(
                startTime = it.startTime,
                endTime = it.endTime
            )
        }.toMutableList()
        val nextUp = newFullList.firstOrNull {
            DateHelper.checkIfInFuture(it.startTime)
        }
        // With no future entry both sides compare null, so entries without a countdown are
        // matched, and each hourAndMinutes read can mark an entry hidden.
        val eventsAtSameTime = newFullList.filter {
            it.hourAndMinutes?.first == nextUp?.hourAndMinutes?.first
                    && it.hourAndMinutes?.second == nextUp?.hourAndMinutes?.second
        }
        nextUp?.let { newShowList.add(it) }
        eventsAtSameTime.forEach { event ->
            if (newShowList.none { it.eventId == event.eventId }) newShowList.add(event)
        }

        return newShowList
    }

    /**
     * Going through null makes the state register a change even when the copy equals the current
     * value.
     */
    private fun setNewHeaderState(state: HeaderEventState?) {
        headerEventState = null
        headerEventState = state

    }

    /**
     * Returns null when there is no schedule or no ongoing or future entry. Otherwise returns
     * saved entries if any exist, else unsaved ones, in schedule order.
     */
    private fun fetchEventsInHeader(): List<NextUp>? {
        val list = schedule ?: return null
        if (list.isEmpty()) return null
        list.filter {
            DateHelper.checkIfInFuture(it.startTime) || DateHelper.checkIfOngoingNow(
                it.startTime,
                it.endTime
            )
        }.sortedBy { it.startTime }

        if (list.isNotEmpty()) {
            // Saved ongoing or future events come first, so a user's own picks replace the general
            // list in the header.
            list.filter {
                it.saved && (DateHelper.checkIfOngoingNow(
                    it.startTime,
                    it.endTime
                ) || DateHelper.checkIfInFuture(it.startTime))
            }.map {
                NextUp(
                    bandProfile = it.bands.firstOrNull(),
                    title = it.title,
                    backupName = it.titleAlt,
                    startTime = it.startTime,
                    endTime = it.endTime,
                    stageName = it.mapItem?.name,
                    isSaved = true,
                    eventId = it.id
                )
            }.let {
                if (it.isNotEmpty()) return it
            }

            // Used only when no saved event qualifies.
            list.filter {
                !it.saved && (DateHelper.checkIfOngoingNow(it.startTime, it.endTime) || DateHelper.checkIfInFuture(it.startTime))
            }.map {
                NextUp(
                    bandProfile = it.bands.firstOrNull(),
                    title = it.title,
                    backupName = it.titleAlt,
                    startTime = it.startTime,
                    endTime = it.endTime,
                    stageName = it.mapItem?.name,
                    isSaved = false,
                    eventId = it.id
                )
            }.also {
                if (it.isNotEmpty()) return it
            }
        }

        return null
    }

    /**
     * Maps stored menu keys to tab titles. Both map keys show as "Map", and any other key has its
     * first letter capitalised, so "tickets" becomes "Tickets". fetchMoreFeed and refreshFeed
     * compare against "Latest" and "Fan feed", so those two titles must stay in step.
     */
    private fun getTitleByMenuKey(storedName: String): String {
        return when (storedName) {
            "ownerFeed" -> "Latest"
            "lineup" -> "Lineup"
            "fanFeed" -> "Fan feed"
            "schedule" -> "Schedule"
            "info" -> "Info"
            "partners" -> "Partners"
            "mapImage" -> "Map"
            "map" -> "Map"
            else -> storedName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
    }

    fun changeTab(tabIndex: Int) {
        selectedTab = tabIndex
        // Stores the raw key at the same index, which works because navigationMenu was built by
        // mapping the menu in order.
        currentProfileContentPage = festivalEvent?.menu?.get(tabIndex)
    }

    /**
     * The result is null when no festival is loaded, which the null branch ignores.
     */
    fun saveFestival() {
        viewModelScope.launch {
            when (val result = festivalEvent?.let { event ->
                eventsRepo.saveFestivalById(
                    id = event.id,
                    image = event.image,
                    titleAlt = event.titleAlt,
                    startTime = event.startTime
                )
            }) {
                is RepositoryResult.Success -> {
                    // saved is flipped in place, then the festival is reassigned through null so
                    // that observers see the change.
                    festivalEvent?.saved = true
                    festivalEvent = festivalEvent.let { event ->
                        festivalEvent = null
                        festivalEvent = event
                        if (event != null) _festivalIconData.postValue(
                            Pair(event.id, event.menuLogo)
                        )
                        event
                    }
                }
                is RepositoryResult.Fail -> _error.value =
                    createErrorMessage(result.code, result.errorMessage)
                null -> {}
            }
        }
    }

    fun unsaveFestival() {
        viewModelScope.launch {
            when (val result = festivalEvent?.let { event ->
                eventsRepo.removeSavedEventById(id = event.id, isFestival = true)
            }) {
                is RepositoryResult.Success -> {
                    // The LiveData is set before the saved flag changes, so observers get the id
                    // even while festivalEvent still reads as saved.
                    _festivalUnsaved.value = festivalEvent?.id
                    festivalEvent?.saved = false
                    festivalEvent = festivalEvent.let { event ->
                        festivalEvent = null
                        festivalEvent = event
                        event
                    }
                }
                is RepositoryResult.Fail -> _error.value =
                    createErrorMessage(result.code, result.errorMessage)
                null -> {}
            }
        }
    }

    /**
     * True only when a festival is loaded, an acting profile exists and its id matches one of the
     * owner ids.
     */
    fun isOwner(): Boolean = (festivalEvent?.owners?.find { owner ->
        val actingProfile = personalProfileRepo.actingProfile.value
        actingProfile != null && owner.id == actingProfile.id
    } != null)


    /**
     * Cancelling the timer stops onFinish from restarting the header loop after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        viewModelScope.cancel()
    }

    /**
     * The "never autoplay" setting wins over everything. Otherwise Wi-Fi always enables autoplay,
     * cellular follows its own setting, and any other connection disables it.
     */
    fun setAutoPlay(isCell: Boolean, isWifi: Boolean) {
        val isNeverActivated =
            (personalProfileRepo.getNeverAutoPlaySettings() as RepositoryResult.Success).value
        if (isNeverActivated) {
            autoPlay = false
            return
        }

        autoPlay = if (isWifi) true
        else {
            if (isCell) {
                (personalProfileRepo.getAutoPlayCellSettings() as RepositoryResult.Success).value
            } else {
                false
            }
        }
    }

    /**
     * On success the post is marked unliked in the list named by from, which should be "ownerFeed"
     * or "fanFeed".
     */
    fun postUnlike(post: PostRemoteEntity, from: String) {
        viewModelScope.launch {
            when (val result = feedRepo.unlikePostById(post)) {
                is RepositoryResult.Fail -> _error.value =
                    "Unlike: ${createErrorMessage(result.code, result.errorMessage)}"
                is RepositoryResult.Success -> setPostToLiked(false, from, post.id)
            }
        }
    }

    /**
     * On success the post is marked liked in the list named by from, which should be "ownerFeed"
     * or "fanFeed".
     */
    fun postLike(post: PostRemoteEntity, from: String) {
        viewModelScope.launch {
            when (val result = feedRepo.likePostById(post)) {
                is RepositoryResult.Fail -> _error.value =
                    "Like: ${createErrorMessage(result.code, result.errorMessage)}"
                is RepositoryResult.Success -> setPostToLiked(true, from, post.id)
            }
        }
    }

    /**
     * Copies the named feed and flips isLiked on the matching posts in place; those post objects
     * are shared with the feed. Clearing and refilling the snapshot list then notifies observers.
     * An unknown from value changes nothing.
     */
    private fun setPostToLiked(liked: Boolean, from: String, postId: Long) {
        val list = mutableListOf<PostRemoteEntity>().also { list ->
            when (from) {
                "ownerFeed" -> list.addAll(ownerFeed)
                "fanFeed" -> list.addAll(fanFeed)
                else -> list.addAll(emptyList())
            }
        }
        list.forEach { if (it.id == postId) it.interaction?.isLiked = liked }
        when (from) {
            "ownerFeed" -> ownerFeed.run {
                clear()
                addAll(list)
            }
            "fanFeed" -> fanFeed.run {
                clear()
                addAll(list)
            }
            else -> return
        }
    }


    /**
     * A null user is ignored. On success the selected tab's feed is reloaded from page one.
     */
    fun muteProfile(user: ShallowProfileRemoteEntity?) {
        if (user != null) {
            viewModelScope.launch {
                when (val result = profileRepo.muteUser(user)) {
                    is RepositoryResult.Fail -> _error.value =
                        createErrorMessage(result.code, result.errorMessage ?: "Error mute profile")
                    is RepositoryResult.Success -> {
                        refreshFeed()
                        muteSuccess = true
                    }
                }
            }
        }
    }

    /**
     * On success the selected tab's feed reloads, whichever feed held the post.
     */
    fun deletePostById(postId: Long) {
        viewModelScope.launch {
            when (val result = feedRepo.deletePostById(postId)) {
                is RepositoryResult.Fail -> _error.value =
                    createErrorMessage(result.code, result.errorMessage)
                is RepositoryResult.Success -> refreshFeed()
            }
        }
    }

    fun reportPostById(postId: Long, reason: String) {
        viewModelScope.launch {
            when (val result = feedRepo.reportPostById(postId, reason)) {
                is RepositoryResult.Fail -> _error.value =
                    createErrorMessage(result.code, result.errorMessage)
                is RepositoryResult.Success -> reportPostSuccess = true
            }
        }
    }

    /**
     * Publishes the toggle through updateLineUp, flips saved on the matching events in place, and
     * republishes the schedule through null so that observers see a change.
     */
    fun setScheduleItemToSelected(id: Long, isSaved: Boolean) {
        val list = mutableListOf<ShallowEventModel>()
        updateLineUp = Pair(id, isSaved)
        schedule?.let { currentSchedule ->
            list.addAll(currentSchedule)
            list.forEach { if (it.id == id) it.saved = isSaved }
            schedule = null
            schedule = list
        }
    }

    fun handleFestivalUnsaved() {
        _festivalUnsaved.value = null
    }

    /**
     * Toggles an event's saved state in the schedule; an id missing from the schedule does
     * nothing.
     */
    fun handleOnAddEventClick(id: Long) {
        viewModelScope.launch {
            val event = schedule?.find { event ->
                event.id == id
            }
            if (event != null) {
                // A saved event is removed and an unsaved one is saved with its type, image,
                // alternative title and start time.
                val result = if (event.saved) eventsRepo.removeSavedEventById(id = id) else eventsRepo.saveEventById(
                    id = id,
                    type = event.type,
                    image = event.image,
                    titleAlt = event.titleAlt,
                    startTime = event.startTime
                )
                if (result is RepositoryResult.Fail) {
                    _error.value = createErrorMessage(result.code, result.errorMessage)
                    // The schedule cell drops its spinner when it gets a new instance, so the
                    // unchanged event is republished as a fresh copy (null first, since the copy
                    // compares equal).
                    val current = schedule
                    schedule = null
                    schedule = current?.map { if (it.id == id) it.copy() else it }
                    return@launch
                }
                // The schedule and header are updated only when the repository call succeeds.
                setScheduleItemToSelected(id, !event.saved)
                reactivateHeaderEventState()
            }
        }
    }

    /**
     * Restarts the current header timer from the full 3 seconds; with no timer yet it does
     * nothing.
     */
    fun startTicker() {
        timer?.start()
    }

    /**
     * Stops the rotation until startTicker runs, because onFinish is what restarts the loop.
     */
    fun pauseTicker() {
        timer?.cancel()
    }

    fun hasFestivalOnboardingFlag(): Boolean {
        return personalProfileRepo.getFestivalOnboardingFlag()
    }

    fun clearFestivalOnboardingFlag() {
        personalProfileRepo.clearFestivalOnboardingFlag()
    }

    /**
     * Collects the checked lineup bands as follows and keeps only their events whose parent is
     * this festival. Both lists go to festivalProfileAddOnBoardingItems. With no lineup or no
     * checked band nothing is sent.
     */
    fun addOnBoardingItems() {
        dialogState.lineup?.filter { it.isSelected.value }
            ?.let { selectedItems ->
                if (selectedItems.isNullOrEmpty()) return

                selectedItems.forEach {
                    Timber.d("id: ${it.band.band.id}")
                    Timber.d("name: ${it.band.band.name}")
                }

                // Each band becomes a follow entity with both boolean options set to true.
                val follows =
                    selectedItems.map { it.band.band }
                        .map { BandFollowEntity(it.id, true, true) }
                val allEvents = selectedItems.map {
                    it.band.events
                }.flatten().filter {
                    it.parentEvent?.id == festivalEvent?.id
                }.also {
                    Timber.d("all events:\n${it.joinToString("\n")}")
                }
                viewModelScope.launch {
                    festivalProfileAddOnBoardingItems(follows, this@FestivalProfileViewModel, allEvents)
                }
            }
    }

    /**
     * Finds the item by equal band and flips its isSelected state. The lineup list itself is
     * reused, so the redraw comes from that MutableState.
     */
    fun onAddOnBoardingBand(item: BandOnboardingListItem) {
        Timber.d("list: ${dialogState.lineup?.joinToString("\n")}")
        dialogState = dialogState.copy(
            lineup = dialogState.lineup?.let { currentLineup ->
                val isSelected =
                    currentLineup.find { it.band == item.band }?.isSelected
                isSelected?.let {
                    currentLineup.find { it.band == item.band }
                        ?.let {
                            currentLineup.find { it.band == item.band }
                                ?.isSelected?.value = !isSelected.value
                        }
                }
                currentLineup
            }
        )
        Timber.d(dialogState.lineup?.joinToString("\n").toString())
    }

    /**
     * Toggles the saved state of the given event in the schedule, if an event is provided.
     */
    fun updateTickerWithEvent(event: EventModel?) {
        event?.let { eventModel ->
            handleOnAddEventClick(eventModel.id)
        }
    }
}
