/*
 * Drives the show-events list, filtered by two toggles, and tracks whether the user has any saved
 * location settings. On creation it queries PersonalProfileRepo and sets hasLocations.
 * getEventsByState then fetches "show" events from EventsRepo for the current toggle pair, and the
 * results reach the UI through showEventsListStore rather than through this class. isLoading,
 * loadingState and fetchJob keep at most one fetch running, and failures set errorMessage and post
 * errorCode until handleErrorCode clears it.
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
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel

class EventsShowsViewModel @Inject constructor(private val eventsRepo: EventsRepo, private val personalProfileRepo: PersonalProfileRepo) : ViewModel() {

    /**
     * 0 passes true as the first filter flag of getEvents and any other value passes false;
     * currentLocationState works the same way for the second flag.
     */
    var currentBondState = 0
    var currentLocationState = 0
    /**
     * Stays false until the location-settings request succeeds with at least one country or city.
     */
    var hasLocations = false

    private var isLoading = false
    /**
     * Toggle pair of the running fetch; a call with (0,1) while (0,1) loads returns early, but a
     * call with (1,1) cancels that fetch and starts over.
     */
    private var loadingState: Pair<Int, Int>? = null
    private var fetchJob: Job? = null
    var errorMessage: String = ""
        private set
    private val _errorCode = MutableLiveData<Int?>(null)
    val errorCode: LiveData<Int?> get() = _errorCode

    val showEvents: LiveData<MutableList<EventUiModel>?> = eventsRepo.showEventsListStore


    /**********************
     * Lifecycle
     **********************/
    init {
        getUserLocations()
    }
    override fun onCleared(){
        clearPreviousEvents()
        super.onCleared()
    }

    /**********************
     * Get User Locations
     **********************/
    fun getUserLocations(){
        viewModelScope.launch {
            when(val response = personalProfileRepo.getUserLocationSettings()){
                is RepositoryResult.Fail -> hasLocations = false
                is RepositoryResult.Success -> {
                    // The cast throws if the success value is any other type.
                    val settings = response.value as UserLocationSettingsEntity
                    // True when either list has entries; a failed request leaves it false.
                    hasLocations = settings.countries.isNotEmpty() || settings.cities.isNotEmpty()
                }
            }
        }
    }



    /**********************
     * Get Shows
     **********************/
    fun getEventsByState(){
        // A repeat call for the same toggles is dropped while a fetch runs; a toggle change cancels
        // the running fetch. Both result branches reset the flag.
        val state = currentBondState to currentLocationState
        if (isLoading && loadingState == state) return
        fetchJob?.cancel()
        isLoading = true
        loadingState = state
        fetchJob = viewModelScope.launch {
            when(val response = eventsRepo.getEvents("show", currentBondState == 0, currentLocationState == 0, false)){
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

    fun clearPreviousEvents(){
        // Also called from onCleared, emptying the repository's show list.
        eventsRepo.refreshEvents("show")
    }

    /***********************
     * Util
     ***********************/
    fun handleErrorCode(){
        _errorCode.value = null
    }
}
