/*
 * Loads the static map for an event through EventsRepo on the ViewModel's coroutine scope and
 * publishes the result as Compose state: the image string goes to staticMapImage, and a failure
 * becomes a message in error. Screens reading these properties recompose when a fetch finishes.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.maps

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.MapResponse
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import timber.log.Timber
import javax.inject.Inject

class MapViewModel @Inject constructor(
  private val eventsRepo: EventsRepo
) : ViewModel() {

  var staticMapImage by mutableStateOf<String?>(null)
    private set
  var error by mutableStateOf<String?>(null)

  fun fetchStaticMapById(eventId: Long?, isSaved: Boolean?) {
    // A null event id returns at once: no coroutine starts and both state values keep what they
    // held.
    if (eventId == null) {
      return
    }
    viewModelScope.launch {
      when (val res = eventsRepo.getStaticMap(eventId, isSaved)) {
        is RepositoryResult.Fail -> error = createErrorMessage(res.code, res.errorMessage)
        is RepositoryResult.Success -> {
          val map = res.value as MapResponse
          staticMapImage = map.image
          // Map items are only logged, separated by blank lines. They are not kept in any state.
          Timber.d("items: ${map.mapItems.joinToString(separator = "\n\n")}")
        }
        else -> {}
      }
    }
  }
}
