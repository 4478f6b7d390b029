/*
 * Backs a tagging screen where a new post can be tagged with bands or with one event. For bands,
 * fetchData loads every band and the followed profiles, marks the preselected ids, and publishes a
 * list with selected and followed bands first, while searchBands filters a cached copy locally.
 * For events, it fills the Compose state list events with saved events, the event already held in
 * NewPostStorage and an optional preselected event. searchEventData and onScrollSearchEventData
 * then page through remote search results, hiding rows instead of removing them until
 * resetSearchEvents prunes the list. Event selection lives in each row's isSelected state and is
 * mirrored into NewPostStorage, and convertSelectedEvents reads the first selected row back out as
 * a TagArg.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.FollowingRemoteResponseEntity
import se.dorvivia.bandbond.data.domain.models.PaginationKeyStore
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.ui.utils.createTagTitle
import timber.log.Timber

/**
 * The injected postStorage field is filled by the injector after construction, so it must be set
 * before fetchSavedEvents or handleOnEventClicked run, because both read it.
 */
class TagViewModel @Inject constructor(
    private val profileRepo: ProfileRepo,
    private val searchRepo: SearchRepo,
    private val eventsRepo: EventsRepo
): ViewModel(){
    /**
     * Starts as null; every failed repository call posts a message built from the result's code
     * and error text.
     */
    private val _errorMessage = MutableLiveData<String>(null)

    /**
     * The full band list from the last fetchBandData, kept so that searchBands can filter without
     * a network call; it is cleared and refilled on each fetch.
     */
    private val totalList = mutableListOf<ShallowBandProfile>()

    val errorMessage: LiveData<String> = _errorMessage

    @Inject
    lateinit var postStorage: NewPostStorage

    private val _onBandsFetchSuccess = MutableLiveData<List<ShallowBandProfile>>(null)
    val onBandsFetchSuccess: LiveData<List<ShallowBandProfile>> = _onBandsFetchSuccess

    private val _onEventsFetchSuccess = MutableLiveData<List<TagEventUiModel>>(null)
    val onEventsFetchSuccess: LiveData<List<TagEventUiModel>> = _onEventsFetchSuccess

    /**
     * Bands chosen for the post; filled from the preselected ids during fetchBandData and then
     * added to or removed from by handleOnBandItemClick.
     */
    private val selectedBands = mutableListOf<TagArg>()

    /**
     * For EVENT, only the first id counts as the preselected event and the rest are ignored; with
     * an empty array, eventId keeps its previous value, which is -1 by default.
     */
    fun fetchData(
        state: State,
        ids: LongArray
    ){
        if (state == State.BANDS){
            fetchBandData(ids)
        } else if (state == State.EVENT){
            if (ids.isNotEmpty()){
                // Remembered so that resetSearchEvents never drops the preselected event's row.
                eventId = ids.firstOrNull() ?: -1L
                fetchSavedEvents(eventId = ids.firstOrNull())
            } else {
                fetchSavedEvents(null)
            }
        }
    }

    /**
     * The list shown while no band search is active; preselected and followed bands are inserted
     * at the front and other bands already flagged as following are appended. The contains checks
     * keep a band from being added twice when it matches more than one rule.
     */
    private val followList = mutableListOf<ShallowBandProfile>()

    private fun fetchBandData(
        bands: LongArray
    ){
        // The loading flag is raised before the launch, and every exit path below, early returns
        // included, lowers it again.
        _isLoading.postValue(true)
        viewModelScope.launch {
            profileRepo.getAllBands(false)
                .let {
                    if (it is RepositoryResult.Fail) {
                        _errorMessage.postValue(createErrorMessage(it.code, it.errorMessage))
                        _isLoading.postValue(false)
                        return@launch
                    } else if (it !is RepositoryResult.Success) {
                        _isLoading.postValue(false)
                        return@launch
                    }
                    // Unchecked cast that relies on getAllBands returning band profiles.
                    val bandList = it.value as List<ShallowBandProfile>
                    profileRepo.listAllFollowingProfiles()
                        .let {  listProfileResult ->
                            if (listProfileResult is RepositoryResult.Fail){
                                _errorMessage.postValue(
                                    createErrorMessage(
                                        listProfileResult.code,
                                        listProfileResult.errorMessage
                                    ))
                                _isLoading.postValue(false)
                                return@launch
                            } else if (listProfileResult !is RepositoryResult.Success){
                                _isLoading.postValue(false)
                                return@launch
                            }
                            val followingData = listProfileResult.value as FollowingRemoteResponseEntity
                            val followingBands = followingData.bands
                            // isFollowing is reused as the selection flag. Example: with ids [5]
                            // and band 5 named "X", that band gets isFollowing = true, TagArg(5,
                            // "X") is added and the band moves to index 0; an unrequested band
                            // that had isFollowing true is appended and then cleared; all other
                            // bands are cleared. Only preselected bands that have a name end with
                            // true.
                            bandList.forEach { band ->
                                if (bands.contains(band.id)){
                                    band.name?.let { name ->
                                        band.isFollowing = true
                                        selectedBands.add(
                                            TagArg(
                                                id = band.id,
                                                name = name
                                            )
                                        )
                                        if (! followList.contains(band)){
                                            followList.add(0, band)
                                        }
                                    }
                                } else if (band.isFollowing == true){
                                    followList.add(band)
                                    band.isFollowing = false
                                } else {
                                    band.isFollowing = false
                                }
                                // Bands that the server reports as followed are put at the front
                                // if they are not already listed, and each one is recorded as
                                // followed locally with a single-id call.
                                val followerBand = followingBands.find {
                                    it.id == band.id
                                }
                                if (followerBand != null){
                                    if (! followList.contains(band)) {
                                        followList.add(0, band)
                                        profileRepo.setLocalFollow(listOf(band.id))
                                    }
                                }
                            }
                            // totalList is replaced only after the loop, so searchBands sees the
                            // flags as they were just updated.
                            totalList.clear()
                            totalList.addAll(bandList)
                            _onBandsFetchSuccess.postValue(followList)
                            _isLoading.postValue(false)
                        }
                }
        }
    }

    /**
     * Rows are appended to events without clearing it first, and the loading flag is never touched
     * on this path.
     */
    private fun fetchSavedEvents(
        eventId: Long?
    ){
        viewModelScope.launch {
            eventsRepo.getEvents(type = null, myBonds = false, myLocations = false, saved = true)
                .let {
                    if (it is RepositoryResult.Fail) {
                        _errorMessage.postValue(createErrorMessage(it.code, it.errorMessage))
                        return@launch
                    } else if (it !is RepositoryResult.Success) {
                        return@launch
                    }
                    // When an id is given, the full event is fetched and copied field by field
                    // into a ShallowEventModel. A failed lookup gives null, and the saved events
                    // are still shown.
                    val savedEvent = if (eventId != null){
                        eventsRepo.getEventById(id = eventId)
                            .let { result ->
                                if (result is RepositoryResult.Success){
                                    val event = result.value as EventModel
                                    ShallowEventModel(
                                        event.id,
                                        event.type,
                                        event.startTime,
                                        event.bands,
                                        event.title,
                                        event.image,
                                        event.location,
                                        event.cancelled,
                                        event.online,
                                        event.saved,
                                        true,
                                        event.endTime,
                                        event.titleAlt,
                                        event.headerLogo,
                                        event.menuLogo,
                                        event.mapItem,
                                        event.numPosts,
                                        event.numSaved,
                                        event.notification,
                                        event.parentEvent)
                                } else {
                                    null
                                }
                            }
                    } else {
                        null
                    }
                    Timber.d("stored tag: ${postStorage.taggedEvent}")
                    (it.value as List<EventUiModel>).forEach { uiEvent ->
                        if (uiEvent is EventUiModel.ShallowEventUiModel){
                            // Only ShallowEventUiModel entries become rows. A row starts selected
                            // when its id matches either the event already tagged in postStorage
                            // or the preselected event.
                            val event = uiEvent.event
                            events.add(
                                element = TagEventUiModel(
                                    isSelected = mutableStateOf(
                                        (postStorage.taggedEvent?.id == event.id) || (savedEvent?.id == event.id)),
                                    event = event
                                )
                            )
                        }
                    }
                    // A tagged event missing from the saved list is appended unselected; the cast
                    // assumes storage holds a ShallowEventModel.
                    val taggedEvent = postStorage.taggedEvent
                    if (taggedEvent != null){
                        val containsEvent = events.any { testItem ->
                            testItem.event.id == taggedEvent.id
                        }
                        if (! containsEvent){
                            events.add(
                                element = TagEventUiModel(
                                    isSelected = mutableStateOf(false),
                                    event = taggedEvent as ShallowEventModel
                                )
                            )
                        }
                    }
                    // A preselected event missing from the saved list is appended already
                    // selected.
                    savedEvent?.let { savedEventValue ->
                        val containsEvent = events.any { testItem ->
                            testItem.event.id == savedEventValue.id
                        }
                        if (! containsEvent){
                            events.add(
                                element = TagEventUiModel(
                                    isSelected = mutableStateOf(true),
                                    event = savedEventValue
                                )
                            )
                        }
                    }
                    // Posts the same state list instance, so observers and later changes share one
                    // list.
                    _onEventsFetchSuccess.postValue(events)
                }
        }
    }

    /**
     * Kept so that onScrollSearchEventData can request further pages for the same query.
     */
    private var lastSearchValue = ""

    /**
     * Holds the running first-page search so that a newer search or a reset can cancel it.
     */
    private var job: Job? = null

    /**
     * Holds the running page request; onScrollSearchEventData checks it so that only one page
     * loads at a time.
     */
    private var scrollJob: Job? = null

    fun searchEventData(
        searchValue: String
    ){
        Timber.d("search value: ${searchValue}")
        _isLoading.postValue(true)
        // Cancels the previous search and page request so their results cannot land after the new one.
        job?.cancel()
        scrollJob?.cancel()
        // Resetting the keys makes the next request start at the first page, and gives
        // handleSearchResponseData a null old key to compare against.
        clearKeyStore()
        lastSearchValue = searchValue
        job = viewModelScope.launch {
            searchRepo.searchEventsByString(searchValue, null, null, 80)
                .let {
                    if (it is RepositoryResult.Fail) {
                        Timber.d("Fail search")
                        _errorMessage.postValue(createErrorMessage(it.code, it.errorMessage))
                        // On success the loading flag is lowered inside handleSearchResponseData,
                        // which always happens here because the old key is null and the new key
                        // never is.
                        _isLoading.postValue(false)
                    } else if (it is RepositoryResult.Success) {
                        val successData = it.value as ListResponseEntity<ShallowEventModel>
                        Timber.d("response: ${successData.list.joinToString("\n")}")
                        handleSearchResponseData(successData)
                    }
                }
        }
    }

    /**
     * Paging cursors for the current event search; the next key holds either the server's cursor
     * or the "end" marker.
     */
    private val searchEventKeyStore = PaginationKeyStore(
        prevKey = null,
        nextKey = null
    )

    private fun clearKeyStore(){
        searchEventKeyStore.nextKey = null
        searchEventKeyStore.prevKey = null
    }

    fun onScrollSearchEventData(){
        // Skips the request while any load is shown or a page request is still running, including
        // the first page of a fresh search.
        if (isLoading.value == true || scrollJob?.isActive == true){
            return
        }
        _isLoading.postValue(true)
        scrollJob = viewModelScope.launch {
            // The stored key is sent as it is, the "end" marker included.
            searchRepo.searchEventsByString(lastSearchValue, searchEventKeyStore.nextKey, null, 80)
                .let {
                    if (it is RepositoryResult.Fail) {
                        _errorMessage.postValue(createErrorMessage(it.code, it.errorMessage))
                    } else if (it is RepositoryResult.Success) {
                        val successData = it.value as ListResponseEntity<ShallowEventModel>
                        handleSearchResponseData(successData)
                    }
                    _isLoading.postValue(false)
                }
        }
    }

    /**
     * Example: with the stored key null and a non-empty response whose next is "abc", the key
     * becomes "abc"; if the following page again returns "abc", or null, or no items, the key
     * becomes "end". When the new key equals the old one, the rows and the flags stay as they are.
     */
    private fun handleSearchResponseData(
        responseData: ListResponseEntity<ShallowEventModel>
    ){
        // "end" marks that there are no further pages to load
        val lastNextKey = if (responseData.list.isEmpty()
            || responseData.pagination.next == searchEventKeyStore.nextKey
            || responseData.pagination.next == null){
            "end"
        } else {
            responseData.pagination.next
        }
        Timber.d("key: ${lastNextKey}")
        val oldKey = searchEventKeyStore.nextKey
        searchEventKeyStore.storeNextKey(lastNextKey)
        searchEventKeyStore.storePrevKey(responseData.pagination.previous)
        // Every row is hidden first, then each event in this response is added if its id is absent
        // and unhidden, so only rows from this response remain visible.
        if (lastNextKey != oldKey){
            events.forEach { event ->
                event.isHidden.value = true
            }
            responseData.list.forEach { event ->
                val contains = events.any {
                    it.event.id == event.id
                }
                if (! contains){
                    events.add(
                        element = TagEventUiModel(
                            isSelected = mutableStateOf(false),
                            event = event
                        )
                    )
                }
                events.find {
                    it.event.id == event.id
                }?.isHidden?.value = false
            }
            _isLoading.postValue(false)
            _onEventsFetchSuccess.postValue(events)
        }
    }

    /**
     * Case-insensitive substring match over the cached totalList; bands without a name never
     * match, and an empty query matches every named band.
     */
    fun searchBands(
        name: String
    ){
        val newList = totalList.filter { band ->
            band.name != null && band.name!!.contains(
                name,
                ignoreCase = true)
        }
        _onBandsFetchSuccess.postValue(newList)
    }

    /**
     * Restores the selected-and-followed list, not the full band list.
     */
    fun resetSearchBand(){
        _onBandsFetchSuccess.postValue(followList)
    }

    /**
     * Cancels pending searches and removes every row that is unselected, not saved, not the
     * preselected eventId and not listed in selectedEvents; the rows that remain are unhidden.
     * Example: an unselected, unsaved search result is dropped.
     */
    fun resetSearchEvents(){
        Timber.d("reset search events")
        job?.cancel()
        scrollJob?.cancel()
        clearKeyStore()
        events.removeAll { item ->
            !item.isSelected.value &&
                    ! item.event.saved &&
                    (item.event.id != eventId) &&
                    (! selectedEvents.contains(item.event.id))
        }
        events.forEach { item ->
            item.isHidden.value = false
        }
        _isLoading.postValue(false)
        _onEventsFetchSuccess.postValue(events)
    }

    /**
     * Returns a new array, so later changes to selectedBands do not show in it.
     */
    fun getSelectedBands() = selectedBands.toTypedArray()

    /**
     * Profiles without a name are ignored. isFollowing equal to false removes the first TagArg
     * with that id; true or null adds one.
     */
    fun handleOnBandItemClick(
        shallowProfile: ShallowProfile
    ){
        shallowProfile.name?.let { name ->
            if (shallowProfile.isFollowing == false){
                selectedBands.firstOrNull {
                    it.id == shallowProfile.id
                }?.let {
                    selectedBands.remove(it)
                }
            } else {
                selectedBands.add(
                    TagArg(
                        id = shallowProfile.id,
                        name = name
                    )
                )
            }
        }
    }

    enum class State {
        BANDS, EVENT
    }

    /**
     * Property initializers run in declaration order during construction, so this flag already
     * exists before any method that posts to it can be called.
     */
    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Compose snapshot list shared by the saved-event fetch, the search paging, the reset and the
     * click handling; a search hides rows through isHidden instead of removing them.
     */
    val events = mutableStateListOf<TagEventUiModel>()

    /**
     * -1 means no event was preselected.
     */
    var eventId = -1L

    /**
     * Ids whose rows survive resetSearchEvents; this class only reads the list.
     */
    val selectedEvents = mutableListOf<Long>()

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * One event row; both flags are Compose states, so toggling them recomposes the row without
     * replacing the list entry.
     */
    data class TagEventUiModel(
        val isSelected: MutableState<Boolean> = mutableStateOf(false),
        val event: ShallowEventModel,
        val isHidden: MutableState<Boolean> = mutableStateOf(false)
    )

    /**
     * Events that are not ShallowEventModel, and ids with no row, are ignored. Selecting a row
     * stores the event in postStorage and resets the search, which keeps this row because it is
     * now selected; deselecting it clears the stored tag.
     */
    fun handleOnEventClicked(
        event: Event
    ){
        Timber.d("Handle on event clicked: ${event}")
        if (event is ShallowEventModel){
            val eventItem = events.find {
                it.event.id == event.id
            }
            if (eventItem == null){
                return
            }
            eventItem.isSelected.value = !eventItem.isSelected.value
            if (eventItem.isSelected.value){
                event.isSelected = true
                postStorage.addTaggedEvent(event)
                resetSearchEvents()
            } else {
                postStorage.removeTaggedEvent()
            }
            // Every other row is deselected either way, so after a click at most one row is
            // selected.
            events.filter {
                it.event.id != event.id
            }.forEach {
                it.isSelected.value = false
            }
            return
        }
    }

    /**
     * Builds a TagArg from the first selected row, with a generated title and the event's type, or
     * returns null when no row is selected.
     */
    fun convertSelectedEvents(): TagArg? {
        val item = events.find {
            it.isSelected.value
        }
        if (item != null){
            return TagArg(
                id = item.event.id,
                name = createTagTitle(item.event),
                type = item.event.type
            )
        }
        return null
    }
}
