/*
 * Holds one event's band lineup as Compose snapshot state and loads it from EventsRepo in
 * viewModelScope coroutines. eventId must be set before fetchLineup does anything. addBandEvent
 * saves or unsaves a band's first event and then refetches the whole lineup. updateEventToSaved
 * patches saved flags locally. Repository failures surface through the observable error field.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.data.source.remote.entities.LineupResponse
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class LineupViewModel @Inject constructor(private val eventsRepo: EventsRepo) : ViewModel() {
    /**
     * -1 means no event is chosen; fetchLineup returns early until this is set.
     */
    var eventId: Long = -1

    var lineup: SnapshotStateList<BandLineupUiState> = mutableStateListOf()
    var error by mutableStateOf<String?>(null)

    fun fetchLineup(force: Boolean = false) {
        if (eventId == -1L) return

        // Loads only once unless forced, so repeated calls don't refetch an already filled list.
        if (lineup.isEmpty() || force) {
            viewModelScope.launch {
                when (val result = eventsRepo.getEventLineup(eventId)) {
                    is RepositoryResult.Fail -> {
                        error = createErrorMessage(result.code, result.errorMessage)
                    }

                    is RepositoryResult.Success -> {
                        // The list is cleared only on success, so a failed refresh keeps the old
                        // entries.
                        lineup.clear()
                        (result.value as LineupResponse).list.let {
                            lineup.addAll(it.map { band ->
                                BandLineupUiState(band, mutableStateOf(false))
                            })
                        }
                    }
                }
            }
        }
    }

    fun addBandEvent(band: BandLineupDetailResponse) {
        viewModelScope.launch {
            // Bands without events do nothing, and only the first event is toggled.
            val foundEvent = band.events.firstOrNull() ?: return@launch
            // An unsaved event is saved with its own fields; a saved one is removed by id.
            val result = if (!foundEvent.saved) {
                eventsRepo.saveEventById(
                    id = foundEvent.id,
                    type = foundEvent.type,
                    image = foundEvent.image,
                    titleAlt = foundEvent.titleAlt,
                    startTime = foundEvent.startTime
                )
            } else {
                eventsRepo.removeSavedEventById(foundEvent.id)
            }

            when (result) {
                is RepositoryResult.Fail -> {
                    error = createErrorMessage(result.code, result.errorMessage)
                    // Only failure resets the row's loading flag; on success the refetch builds
                    // new entries whose flag starts false.
                    lineup.find { it.bandLineup == band }?.isLoading?.value = false
                }

                is RepositoryResult.Success -> {
                    // Forced because the list is already filled and would otherwise be skipped.
                    fetchLineup(true)
                }
            }
        }
    }

    fun updateEventToSaved(updateEvent: Pair<Long, Boolean>) {
        // Changes events in place, e.g. Pair(42, true) marks every event with id 42 saved, across
        // all bands.
        lineup.toList().forEach { uiState ->
            uiState.bandLineup.events.forEach {
                if (it.id == updateEvent.first) it.saved = updateEvent.second
            }
        }
        // Re-add the items so observers of the list see the change
        val tmpList = lineup.toList()
        lineup.clear()
        lineup.addAll(tmpList)
    }

    /**
     * Each row has its own loading state, so one band can show progress alone.
     */
    data class BandLineupUiState(
        val bandLineup: BandLineupDetailResponse,
        val isLoading: MutableState<Boolean>
    )
}
