/*
 * Drives the saved-events list by asking EventsRepo to load or remove events, while the list
 * itself is the repository's own LiveData store. Failures fill errorMessage and post a code to
 * errorCode, and a successful removal posts the row position to removePos. handleErrorCode and
 * handleRemovePos reset these to null, so an observer attached later does not get the same event
 * again. isLoading and isRemoving drop repeat calls while a request is still running.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel

class EventsMyEventsViewModel @Inject constructor(
    private val eventsRepo: EventsRepo
) : ViewModel() {

    private var isLoading: Boolean = false

    private var errorMessage: String = ""
    fun getErrorMessage() = errorMessage

    private val _errorCode = MutableLiveData<Int?>(null)
    val errorCode: LiveData<Int?> get() = _errorCode

    val myEvents: LiveData<MutableList<EventUiModel>?> = eventsRepo.myEventsListStore

    private val _removePos = MutableLiveData<Int?>(null)
    val removePos: LiveData<Int?> get() = _removePos

    var storeFirstVisiblePos = 0



    fun getEventsByState() {
        if(isLoading) return
        isLoading = true

        viewModelScope.launch {
            // Success only clears the flag, and nothing here writes the list, which myEvents reads
            // from the repository. On failure, a missing code becomes -1 and a missing message
            // becomes Unknown error.
            when (val result = eventsRepo.getEvents("show,release,festival", false, false, true)) {
                is RepositoryResult.Fail -> {
                    isLoading = false
                    errorMessage = result.errorMessage ?: "Unknown error"
                    _errorCode.postValue(result.code ?: -1)
                }

                is RepositoryResult.Success -> {
                    isLoading = false
                }
            }
        }
    }


    fun clearPreviousEvents() {
        eventsRepo.refreshEvents(null)
    }

    fun handleErrorCode() {
        _errorCode.value = null
    }


    override fun onCleared() {
        clearPreviousEvents()
        super.onCleared()
    }

    fun removeSavedEventById(id: Long, pos: Int) {
        if(isRemoving) return
        isRemoving = true

        viewModelScope.launch {
            when(val result = eventsRepo.removeSavedEventById(id)){
                is RepositoryResult.Fail -> {
                    errorMessage = result.errorMessage ?: "Unknown error"
                    _errorCode.postValue(result.code ?: -1)
                    isRemoving = false
                }
                is RepositoryResult.Success -> {
                    isRemoving = false
                    clearPreviousEvents()
                    // Posted after the refresh call so the UI can drop that row; for example,
                    // removing the third row posts 2.
                    _removePos.postValue(pos)
                }
            }
        }
    }

    fun handleRemovePos() {
        _removePos.value = null
    }

    var isRemoving = false
}
