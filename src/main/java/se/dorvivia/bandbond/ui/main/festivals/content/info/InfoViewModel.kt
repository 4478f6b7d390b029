/*
 * Loads event information for eventId through EventsRepo and exposes the outcome as Compose state,
 * with info set on success and error on failure. eventId must be assigned before fetchInfoForEvent
 * is called.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.info

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoResponse
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import timber.log.Timber

@HiltViewModel
class InfoViewModel @Inject constructor(private val eventsRepo: EventsRepo) : ViewModel() {

    //region Properties

    var eventId: Long? = -1
    /**
     * Both this and error are Compose mutable state, so composables reading them recompose when
     * the coroutine assigns them.
     */
    var info: EventInfoResponse? by mutableStateOf(null)

    var error: String? by mutableStateOf(null)

    //endregion

    //region Networking

    fun fetchInfoForEvent() {
        eventId?.let {
            // -1 marks an unset id; a null or -1 id makes the call do nothing.
            if (it != -1L) {
                // The request runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModelScope.launch {
                    when (val resp = eventsRepo.getEventInfo(it)) {
                        is RepositoryResult.Fail -> { error = createErrorMessage(resp.code, resp.errorMessage) }
                        is RepositoryResult.Success -> {
                            info = resp.value as EventInfoResponse
                            Timber.d(info?.list?.joinToString("\n"))
                        }
                    }
                }
            }
        }
    }

    //endregion

}
