/*
 * Fetches the partner list for an event through EventsRepo. It publishes either the list or an
 * error message built from the failure code and text as Compose state that the screen observes.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.partners

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.EventPartner
import se.dorvivia.bandbond.data.source.remote.entities.EventPartnersResponse
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import javax.inject.Inject

class PartnersViewModel @Inject constructor(
  private val eventsRepo: EventsRepo
) : ViewModel() {

  var partners by mutableStateOf<List<EventPartner>?>(null)
  var error by mutableStateOf<String?>(null)

  /**
   * Each call launches its own coroutine, so overlapping calls write partners or error in whatever
   * order they complete.
   */
  fun fetchPartners(eventId: Long) {
    viewModelScope.launch {
      when (val res = eventsRepo.getEventPartners(eventId)) {
        is RepositoryResult.Fail -> error = createErrorMessage(res.code, res.errorMessage)
        is RepositoryResult.Success -> partners = (res.value as EventPartnersResponse).list
        else -> {}
      }
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels viewModelScope after the base cleanup, which stops any fetch still running.
    viewModelScope.cancel()
  }
}
