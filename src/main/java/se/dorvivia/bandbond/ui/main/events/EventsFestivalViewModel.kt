package se.dorvivia.bandbond.ui.main.events

import android.icu.util.Calendar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.utils.DateHelper
import timber.log.Timber

class EventsFestivalViewModel @Inject constructor(
        private val eventsRepo: EventsRepo
) : ViewModel() {

    private val isLoadingState = mutableStateOf(false)
    /**
     * Backed by Compose state so composables reading it recompose when it changes.
     */
    var isLoading: Boolean
        get() = isLoadingState.value
        private set(value) {
            isLoadingState.value = value
        }

    /**
     * List with Festival events, grouped under month/year separators.
     */
    var festivalList: SnapshotStateList<FestivalEventUi> = mutableStateListOf<FestivalEventUi>()
        private set

    private val errorMessageState = mutableStateOf<String?>(null)
    var errorMessage: String?
        get() = errorMessageState.value
        private set(value) {
            errorMessageState.value = value
        }

    init {
        viewModelScope.launch {
            isLoading = true

            val result = eventsRepo.getAllFestivals()
            // A missing error code is passed on as -1.
            if (result is RepositoryResult.Fail) {
                errorMessage = createErrorMessage(result.code
                        ?: -1, result.errorMessage ?: "Unknown error fetching festivals")
            } else if (result is RepositoryResult.Success) {
                // The success value must be a list of ShallowEventUiModel. Sorting before groupBy
                // gives chronological sections, since groupBy keeps first-seen key order, and
                // keeps each section's items sorted.
                val mapped = (result.value as List<EventUiModel.ShallowEventUiModel>).sortedBy { it.event.startTime }.groupBy { it.event.toKey() }
                val newList = mutableListOf<FestivalEventUi>()
                mapped.keys.forEach {
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    // Within the current year the header is only the month; other years append a
                    // space and the year.
                    newList.add(FestivalEventUi.Separator("${it.month}${if (it.year == currentYear.toString()) "" else " ${it.year}"}"))
                    // isAdded starts from the event's saved flag and is mutable state, so
                    // checkForChanges can update the row in place.
                    mapped[it]?.let { eventUiModels -> newList.addAll(eventUiModels.map { item -> FestivalEventUi.Item(item.event, mutableStateOf(item.event.saved)) }) }
                }
                // Appends, so the list is filled only once, from this block.
                festivalList.addAll(newList)
            }

            // Reached after either result, clearing the spinner on failure too.
            isLoading = false
        }
    }


    /**
     * Utility function mapping a event model to a FestivalKey which can be grouped under a
     * header in the list
     */
    fun ShallowEventModel.toKey(): FestivalKey {
        // Year and month together form the key, so the same month in different years gets its own
        // section.
        return FestivalKey(DateHelper.getYear(startTime), DateHelper.getMonthAsString(startTime))
    }

    /**
     * Looks up each festival item in the repo's festival events list store and, if found,
     * updates the item's added state from it
     */
    fun checkForChanges() {
        festivalList.forEach { festEvent ->
            if (festEvent is FestivalEventUi.Item) {
                Timber.d("current check : ${festEvent.item.id} is added: ${festEvent.isAdded}")
                // A null store or an event missing from it leaves that item's isAdded unchanged.
                val currentEvent = eventsRepo.festivalEventsListStore.value
                        ?.firstOrNull { it is EventUiModel.ShallowEventUiModel && it.event.id == festEvent.item.id }
                if (currentEvent is EventUiModel.ShallowEventUiModel) {
                    Timber.d("Found ${currentEvent.event.id} and has saved ${currentEvent.event.saved}")
                    festEvent.isAdded.value = currentEvent.event.saved
                }
            }
        }
    }

    /**
     * Clear the error message state.
     */
    fun clearErrorMessage() {
        errorMessage = null
    }

    /**
     * Sealed class used in the List of EventFestivals. We display both the separator as a date
     * section and the actual item in the list
     */
    sealed class FestivalEventUi {
        class Item(val item: ShallowEventModel, val isAdded: MutableState<Boolean>) : FestivalEventUi()
        class Separator(val date: String) : FestivalEventUi()
    }

    /**
     * Class used as key when grouping the Festivals by month/year
     */
    data class FestivalKey(val year: String, val month : String)
}
