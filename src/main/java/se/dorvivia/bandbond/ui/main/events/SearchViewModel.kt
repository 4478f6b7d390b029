/*
 * Holds the state of an event search screen in Compose state, so the UI recomposes as that state
 * changes. Typed text drives the search: blank text returns to the recent list, and any other text
 * starts a repository search whose results fill searchList. storedList is the recent list. It is
 * loaded from the repository at creation, updated by clicks on search results, and written back
 * when the ViewModel is cleared.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

import timber.log.Timber

class SearchViewModel @Inject constructor(private val searchRepo: SearchRepo) : ViewModel() {

    /**
     * Only the latest search runs, because each new search or reset cancels the previous one.
     */
    private var job : Job? = null

    var isSearching by mutableStateOf(false)
        private set

    /**
     * True while the recent list is shown instead of search results. A successful search sets it
     * false and a reset sets it true.
     */
    var isInRecentSate by mutableStateOf(true)
        private set

    var errorMessage by mutableStateOf<String?>(null)

    private var selectedEvent : ShallowEventModel? = null
    var searchText by mutableStateOf("")
        private set

    val searchList = mutableStateListOf<ShallowEventModel>()

    val storedList = mutableStateListOf<ShallowEventModel>()

    init {
        storedList.clear()
        storedList.addAll(searchRepo.getRecentEventSearched())
    }

    private fun searchItem(string: String) {
        job?.cancel()
        job = viewModelScope.launch {
            isSearching = true

            val result = searchRepo.searchEventsByString(string, null, null, 30)
            // On failure, only errorMessage is set, and the previous results stay in searchList.
            when(result) {
                is RepositoryResult.Fail -> errorMessage = createErrorMessage(result.code, result.errorMessage ?: "Error searching events")
                is RepositoryResult.Success -> {
                    isInRecentSate = false
                    (result.value as ListResponseEntity<ShallowEventModel>).list.let {
                        searchList.clear()
                        searchList.addAll(it)
                    }
                }
            }

            isSearching = false
        }
    }

    fun onItemClicked(event: ShallowEventModel) {
        // Clicks change the recent list only while search results are shown.
        if(isInRecentSate) return

        // An event that is already stored is matched by id and then removed, unless it is the only
        // entry.
        if(storedList.firstOrNull { it.id == event.id } != null) {
            if(storedList.size == 1) return

            storedList.toMutableList().also {
                it.remove(event)
                storedList.clear()
                storedList.addAll(it)
            }
        } else {
            storedList.toMutableList().also {
                // Caps the list at 10: with 10 stored, the last entry is dropped before the new
                // event goes in front, which leaves 10.
                if(storedList.size >= 10) {
                    it.removeLast()
                }
                it.add(0, event)

                storedList.clear()
                storedList.addAll(it)
                Timber.d("store list item click: ${storedList.size}")
            }
        }
    }

    private fun resetSearch() {
        job?.cancel()
        isSearching = false
        isInRecentSate = true
    }

    fun clearAllRecent() {
        storedList.clear()
    }

    fun onTextChanged(text: String) {
        searchText = text

        if(text.isBlank()) {
            resetSearch()
        } else {
            searchItem(text)
        }
    }

    /**
     * Saves the recent list before the ViewModel goes away.
     */
    override fun onCleared() {
        super.onCleared()

        searchRepo.addEventsToRecentSearch(storedList)
    }

    /**
     * Removes the event that setSelectedEvent last recorded; if none was recorded, the list is
     * rebuilt unchanged.
     */
    fun removeItemFromList() {
        storedList.toMutableList().also {
            selectedEvent?.let { event ->
                it.remove(event)
            }
            storedList.clear()
            storedList.addAll(it)
        }
    }

    fun setSelectedEvent(event: ShallowEventModel) {
        selectedEvent = event
    }
}
