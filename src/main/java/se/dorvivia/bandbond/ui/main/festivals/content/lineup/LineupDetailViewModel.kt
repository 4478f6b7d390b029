/*
 * Loads one band's lineup detail for an event from EventsRepo and exposes it to the UI. The full
 * response and any error text are held as Compose state, and the band name is held as LiveData.
 * isLoading blocks overlapping requests and is cleared once the launched coroutine finishes either
 * branch.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class LineupDetailViewModel
@Inject
constructor(
  private val eventsRepo: EventsRepo
) : ViewModel() {

  private var _response by mutableStateOf<BandLineupDetailResponse?>(null)
  val response get() = _response

  private val _bandTitle = MutableLiveData<String>(null)
  val bandTitle: LiveData<String> = _bandTitle



  var error by mutableStateOf<String?>(null)
  var isLoading by mutableStateOf(false)


  fun fetchBandInfo(eventId: Long, bandId: Long) {
    // A call made while a fetch is running returns at once, and its eventId and bandId are dropped
    // rather than queued.
    if (isLoading) return
    isLoading = true
    viewModelScope.launch {
      when (val result = eventsRepo.getDetailedLineup(eventId, bandId)) {
        is RepositoryResult.Fail -> error = createErrorMessage(result.code, result.errorMessage)
        is RepositoryResult.Success -> {
          // This cast requires the repository to return a BandLineupDetailResponse on success for
          // this call.
          val bandInfo = result.value as BandLineupDetailResponse
          // postValue delivers the name to observers asynchronously, while _response changes
          // immediately.
          _bandTitle.postValue(bandInfo.band.name)
          _response = bandInfo
        }
      }
      isLoading = false
    }
  }
}
