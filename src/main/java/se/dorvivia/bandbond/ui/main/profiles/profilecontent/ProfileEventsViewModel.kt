/*
 * Loads a profile's events through ProfileRepo and turns them into one flat list of header rows
 * and event rows for display. A caller sets profileId, then calls fetchBandEvents or
 * fetchUserEvents. Each launches a coroutine that posts an error text to errorMessage on failure,
 * or runs the events through sortEventList and posts the result to events on success.
 * sortEventList builds up to three sections in order: releases, events at the user's locations,
 * then every event under month headers. The row just before each new header has its divider
 * hidden. handleErrorMessage resets the error once it has been shown.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.utils.DateHelper
import timber.log.Timber

/**
 * Built by injection with ProfileRepo. Both fetch methods read profileId when they run, so it has
 * to be set before calling them.
 */
class ProfileEventsViewModel @Inject constructor(
    private val profileRepo: ProfileRepo
) : ViewModel() {

    // <editor-fold desc="State">
    var profileId: Long = 0L
    var isBand: Boolean = false

    /**
     * Null means no error is waiting to be shown. Fetch failures fill it with postValue, and
     * handleErrorMessage puts it back to null.
     */
    private val _errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    val errorMessage: LiveData<String?> = _errorMessage

    /**
     * Stays null until the first successful fetch. After that it holds the last list posted by
     * either fetch method.
     */
    private val _events: MutableLiveData<List<EventUiModel>?> = MutableLiveData(null)
    val events: LiveData<List<EventUiModel>?> = _events
    // </editor-fold>

    // <editor-fold desc="Fetch band events">

    /**
     * Fetch band events.
     * Async function fetching list of band events
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchBandEvents() {
        // The repository call runs inside the coroutine, and results go out with postValue.
        // Nothing is returned to the caller, so results arrive only through the LiveData fields.
        viewModelScope.launch {
            // On success the value is cast to ListResponseEntity and its list is passed on
            // unsorted. Here the repository's order decides how the month headers are grouped.
            when (val eventsResult = profileRepo.getBandEvents(profileId)) {
                is RepositoryResult.Fail -> _errorMessage.postValue(
                    createErrorMessage(
                        eventsResult.code ?: -1, eventsResult.errorMessage ?: "Could not fetch band events"
                    )
                )
                is RepositoryResult.Success -> {
                    (eventsResult.value as ListResponseEntity<ShallowEventModel>).list.let { _events.postValue(sortEventList(it)) }
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Fetch user events">

    /**
     * Fetch user events.
     * Async function fetching user events
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchUserEvents() {
        viewModelScope.launch {
            when (val result = profileRepo.getUserEvents(profileId)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(
                        createErrorMessage(
                            result.code ?: -1, result.errorMessage ?: "Could not fetch user events"
                        )
                    )
                    Timber.d("Failed: ${_errorMessage.value}")
                }

                is RepositoryResult.Success -> {
                    Timber.d("success")

                    // The user events are sorted by startTime before sortEventList sees them.
                    // Because of this, the month headers in the full section follow the calendar
                    // order.
                    val list = (result.value as List<ShallowEventModel>).sortedBy { it.startTime }

                    val returnList: MutableList<EventUiModel> = mutableListOf()
                    val eventItems = sortEventList(list)
                    var monthDay = -1

                    // Iterates over the list and generates a list with month label in it
                    list.forEach { shallow ->
                        val monthAndName = DateHelper.getMonthNumberAndName(shallow.startTime)
                        if (monthAndName != null && monthDay != monthAndName.first) {
                            monthAndName.second?.let {
                                returnList.add(
                                    EventUiModel.ShallowEventUiSeparator(
                                        it
                                    )
                                )
                                monthDay = monthAndName.first
                            }
                        }
                        returnList.add(EventUiModel.ShallowEventUiModel(shallow, monthAndName?.first == monthDay))
                    }


                    Timber.d("Events to post: " + returnList.joinToString("\n"))
                    _events.postValue(eventItems)
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="events list sorting logic">

    /**
     * Handles sorting and display logic for the event list
     */
    private fun sortEventList(
        list: List<ShallowEventModel>
    ): List<EventUiModel> {
        // Every event stays in wholeList, so a release or a my-location event shows up again in
        // the full section below its own section.
        val wholeList = list.toMutableList()
        val releaseList = wholeList.filter { it.type == "release" }.toMutableList()
        val myEventsList = wholeList.filter { it.location?.isMyLocation == true }.toMutableList()
        // list to be returned
        val returnList: MutableList<EventUiModel> = mutableListOf()

        if (releaseList.isNotEmpty()) {
            // Sorting by startTime puts releases with the same checkIfInFuture result next to each
            // other. A header is only added where neighbouring releases differ in that result.
            if (releaseList.count() > 1) {
                releaseList.sortBy { it.startTime }
            }
            createReleaseListSection(returnList, releaseList)
        }
        if (myEventsList.isNotEmpty()) {
            // gig list wrapper for sorted "my events"
            returnList.add(EventUiModel.ShallowEventUiSeparator("Events for you"))
            myEventsList.forEach { event ->
                returnList.add(EventUiModel.ShallowEventUiModel(event))
            }
            (returnList.lastOrNull() as? EventUiModel.ShallowEventUiModel)?.hasDivider = false
        }
        // The full list is not sorted here. Headers change only where consecutive events differ in
        // month name or year, so the input order decides the grouping.
        if (wholeList.isNotEmpty()) {
            // full gig list wrapper
            createLabelsForOtherEvents(returnList, wholeList)
        }
        // The sections come in a fixed order: releases first, then "Events for you", then all
        // events under month headers.
        return returnList
    }

    private fun createLabelsForOtherEvents(
        returnList: MutableList<EventUiModel>,
        wholeList: List<ShallowEventModel>
    ) {
        // adds the first header for the list of events
        val firstStartTime = wholeList.first().startTime
        // Precondition: wholeList must not be empty, because first() throws on an empty list.
        // sortEventList checks this before calling.
        var timestampLabel = DateHelper.getMonthAsString(firstStartTime)
        timestampLabel = if (DateHelper.isInUpcomingYears(firstStartTime)) {
            "$timestampLabel ${DateHelper.getYear(firstStartTime)}"
        } else {
            timestampLabel
        }
        returnList.add(EventUiModel.ShallowEventUiSeparator(timestampLabel))
        wholeList.forEachIndexed { index, event ->
            // trigger a new header addition if the month or year has changed
            if ((returnList.last() is EventUiModel.ShallowEventUiModel) && index != 0) {
                val previousStartTime = (returnList.last() as EventUiModel.ShallowEventUiModel).event.startTime
                if (DateHelper.getMonthAsString(event.startTime) != DateHelper.getMonthAsString(previousStartTime)
                    || DateHelper.getYear(event.startTime) != DateHelper.getYear(previousStartTime)
                ) {

                    // The year is added to the label only when isInUpcomingYears is true for that
                    // event, the same rule used for the first header.
                    timestampLabel = if (DateHelper.isInUpcomingYears(event.startTime)) {
                        "${DateHelper.getMonthAsString(event.startTime)} ${DateHelper.getYear(event.startTime)}"
                    } else {
                        DateHelper.getMonthAsString(event.startTime)
                    }
                    (returnList.last() as EventUiModel.ShallowEventUiModel).hasDivider = false
                    returnList.add(EventUiModel.ShallowEventUiSeparator(timestampLabel))
                }
            }
            returnList.add(EventUiModel.ShallowEventUiModel(event))
        }
    }

    private fun createReleaseListSection(
        returnList: MutableList<EventUiModel>,
        releaseList: MutableList<ShallowEventModel>
    ) {
        // This is called while returnList is still empty, so the first header always sits at the
        // top of the list.
        releaseList.forEachIndexed { index, release ->
            // create a release header at the top of the event list
            if (index == 0) {
                val headerText =
                    if (DateHelper.checkIfInFuture(release.startTime)) "Upcoming release" else "Latest release"
                returnList.add(EventUiModel.ShallowEventUiSeparator(headerText))
            }
            // if previous release is different mode (upcoming/latest), add a new header and hide the divider for previous index
            if ((returnList.last() is EventUiModel.ShallowEventUiModel) && DateHelper.checkIfInFuture(
                    (returnList.last() as EventUiModel.ShallowEventUiModel).event.startTime
                ) != DateHelper.checkIfInFuture(release.startTime)
            ) {
                var headerText = "Upcoming release"
                if (!DateHelper.checkIfInFuture(release.startTime)) {
                    headerText = "Latest release"
                }
                (returnList.last() as? EventUiModel.ShallowEventUiModel)?.hasDivider = false
                returnList.add(EventUiModel.ShallowEventUiSeparator(headerText))
            }

            returnList.add(EventUiModel.ShallowEventUiModel(release))
        }
    }
    // </editor-fold>

    // <editor-fold desc="onCleared">
    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch coroutine still running, so it cannot post results after the ViewModel
        // is cleared.
        viewModelScope.cancel()
    }
    // </editor-fold>

    /**
     * Clears the error message so that another error can be handled
     */
    fun handleErrorMessage() {
        // Uses setValue, which has to be called on the main thread. The fetch methods, by
        // contrast, write through postValue.
        _errorMessage.value = null
    }
}
