/*
 * Drives the release-events list in one of two modes chosen by currentToggleState: my-bond
 * releases (0) or all releases (any other value). getEventsByState picks the mode and launches a
 * coroutine that asks EventsRepo for "release" events. The list itself arrives through the
 * repository's releaseEventsListStore, which releaseEvents exposes unchanged, so the success
 * branch only resets loading state. isLoading, loadingMyBond and fetchJob together keep at most
 * one fetch running. A failure sets errorMessage and posts errorCode until handleErrorCode clears
 * it.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel

class EventsReleasesViewModel @Inject constructor(private val eventsRepo: EventsRepo) : ViewModel(){

    /**
     * Both modes share this flag; a toggle while a fetch runs cancels that fetch,
     * and every result branch must reset it.
     */
    private var isLoading = false
    /**
     * Records which mode the running fetch serves, so a repeat request for the same mode is
     * dropped while a request for the other mode goes ahead.
     */
    private var loadingMyBond = false
    private var fetchJob: Job? = null
    var errorMessage: String = ""
        private set
    private val _errorCode = MutableLiveData<Int?>(null)
    val errorCode: LiveData<Int?> get() = _errorCode

    /**
     * Default 1 selects all releases; only 0 selects my-bond releases.
     */
    var currentToggleState: Int = 1
    val releaseEvents: LiveData<MutableList<EventUiModel>?> = eventsRepo.releaseEventsListStore

    fun clearPreviousEvents(){
        eventsRepo.refreshEvents("release")
    }

    fun getEventsByState(){
        if (currentToggleState == 0){
            getMyBondReleaseEvents()
        } else {
            getAllReleaseEvents()
        }

    }

    private fun getAllReleaseEvents(){
        // Returns early only when an all-releases fetch is already running; a running my-bond
        // fetch is cancelled below instead.
        if (isLoading && !loadingMyBond) return
        // A cancelled job never reaches its result branches, so the flags set just below stay with
        // the new fetch.
        fetchJob?.cancel()
        isLoading = true
        loadingMyBond = false
        fetchJob = viewModelScope.launch {
            when(val response = eventsRepo.getEvents("release", false, false, false)){
                is RepositoryResult.Fail -> {
                    isLoading = false
                    //handle error
                    errorMessage = response.errorMessage ?: "Unknown error"
                    // A missing code is posted as -1, so observers always get a non-null value on
                    // failure.
                    _errorCode.postValue(response.code ?: -1)
                }
                is RepositoryResult.Success -> {
                    isLoading = false
                }
            }
        }
    }

    private fun getMyBondReleaseEvents(){
        // Mirror of the check in getAllReleaseEvents: only a running my-bond fetch blocks this
        // call.
        if (isLoading && loadingMyBond) return
        fetchJob?.cancel()
        isLoading = true
        loadingMyBond = true
        fetchJob = viewModelScope.launch {
            // Identical to the all-releases call except the first boolean is true.
            when(val response = eventsRepo.getEvents("release", true, false, false)){
                is RepositoryResult.Fail -> {
                    isLoading = false
                    //handle error
                    errorMessage = response.errorMessage ?: "Unknown error"
                    _errorCode.postValue(response.code ?: -1)
                }
                is RepositoryResult.Success -> {
                    isLoading = false
                }
            }
        }
    }



    /***********************
     * Util
     ***********************/
    fun handleErrorCode(){
        // Resetting to null means the same error is not delivered again to observers.
        _errorCode.value = null
    }
    /**********************
     * Lifecycle
     **********************/
    override fun onCleared(){
        // Empties the repository's release list as this ViewModel goes away.
        clearPreviousEvents()
        super.onCleared()
    }
}
