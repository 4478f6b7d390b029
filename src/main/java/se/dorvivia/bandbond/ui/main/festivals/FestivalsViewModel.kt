/*
 * Exposes the events repository's festival list store as LiveData and asks the repository to load
 * all festivals once, when the view model is created.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel

class FestivalsViewModel @Inject constructor(
    private val eventsRepo: EventsRepo
) : ViewModel() {

    /**
     * This is the repository's own store, so the list updates whenever the repository writes to
     * it.
     */
    val festivals: LiveData<MutableList<EventUiModel>?> = eventsRepo.festivalEventsListStore

    init {
        viewModelScope.launch {
            eventsRepo.getAllFestivals()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope after the base class has cleared.
        viewModelScope.cancel()
    }

}
