/*
 * Loads a band's fan feed page by page through FeedRepo and exposes the accumulated posts, a
 * loading flag and one-shot error text as LiveData. setProfile must run before fetchFanFeed;
 * otherwise the launched job skips the request and only clears the flags. The cursor in from
 * advances with each page and becomes the "end" sentinel when paging stops. refreshFeed cancels
 * the running job, resets the cursor and list, and starts over.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import timber.log.Timber

class ProfileFanFeedViewModel@Inject constructor(private val feedRepo: FeedRepo) : ViewModel() {
  private var profile: Profile? = null

  fun setProfile(profile: Profile) {
    this.profile = profile
  }

  /**
   * Cursor passed to the repository: null asks for the first page, and "end" blocks any further
   * fetch.
   */
  private var from: String? = null

  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean> = _isLoading

  var isRefreshing = false
  private var loading = false
  private var fetchJob: Job? = null

  private val _errorMessage = MutableLiveData<String>(null)
  val errorMessage: LiveData<String> = _errorMessage

  fun fetchFanFeed() {
    Timber.d("Fetch feed: isLoading: $loading from: $from")
    // Skips while a fetch is running or after the last page, so repeated scroll triggers do not
    // stack requests.
    if (!loading && from != "end") {
      Timber.d("fetching")
      loading = true
      _isLoading.postValue(true)
      fetchJob = viewModelScope.launch {
        Timber.d("profile: $profile")
        profile?.let { prof ->
          val response = feedRepo.getFanFeedForBandById(prof.id, from = from, limit = 100)
          if (response is RepositoryResult.Fail) {
            Timber.d("Failed")
            _errorMessage.postValue(
              createErrorMessage(
                response.code ?: -1,
                response.errorMessage ?: "Unknown error fetching fan feed"
              )
            )
          } else if (response is RepositoryResult.Success) {
            val feed = response.value as ListResponseEntity<PostRemoteEntity>
            Timber.d("pag = ${feed.pagination}")
            val next = feed.pagination.next
            // A returned cursor equal to the one just used, or no cursor at all, means there is no
            // further page; for example, sending "abc" and getting next "abc" back sets "end".
            from = if (next == from) {
              "end"
            } else {
              next ?: "end"
            }
            _list.postValue(_list.value?.plus(feed.list) ?: listOf())
          }
        }

        Timber.d("Done fetch")
        loading = false
        _isLoading.postValue(false)
        isRefreshing = false
      }
    }
  }

  private val _list = MutableLiveData<List<PostRemoteEntity>>(listOf())
  val list: LiveData<List<PostRemoteEntity>> = _list


  fun refreshFeed() {
    isRefreshing = true
    fetchJob?.cancel()
    // A cancelled job can stop before its own reset of loading, so it is cleared here; without
    // this the guard in fetchFanFeed would block the new fetch.
    loading = false
    from = null
    _list.value = listOf()

    fetchFanFeed()
  }

  /**
   * Called once the error has been shown, so observers do not show it again.
   */
  fun handleErrorMessage() {
    _errorMessage.value = null
  }

}
