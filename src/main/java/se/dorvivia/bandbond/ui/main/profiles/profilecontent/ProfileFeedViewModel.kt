/*
 * Drives a profile's feed screen by asking FeedRepo to load the next page or to reload from the
 * start. The posts themselves live in the repository's shared store, which posts observes.
 * profileId and profileType must be set before either call. isLoading keeps page loads from
 * overlapping, and only IOException is caught, with its message posted as the error.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class ProfileFeedViewModel@Inject constructor(private val feedRepo: FeedRepo) : ViewModel() {
  var profileId: Long = 0L
  var profileType: String = ""
  var isLoading = false
  var isRefreshing = false
  val posts: LiveData<MutableList<PostRemoteEntity>> = feedRepo.userFeedListStore

  var showSpinner: MutableLiveData<Boolean> = MutableLiveData(false)

  private val _errorMessage = MutableLiveData<String>(null)
  val errorMessage: LiveData<String> = _errorMessage

  fun shouldRefresh(): Boolean {
    // True when the stored pagination belongs to another user or no posts are held; for example,
    // moving from profile 5 to profile 7 forces a reload.
    return profileId != feedRepo.userFeedPaginationKeyStore.userId || posts.value.isNullOrEmpty()
  }

  /**
   * No cursor is passed here; which page comes next is decided inside the repository.
   */
  fun getNewFeedPage() {
    if (isLoading) return
    isLoading = true
    isRefreshing = false
    viewModelScope.launch {
      try {
        val response =
          feedRepo.getUserFeedByIdAndType(profileId, profileType)
        if (response is RepositoryResult.Fail) {
          isLoading = false
          _errorMessage.postValue(
            createErrorMessage(
              response.code ?: 0,
              response.errorMessage ?: "Unknown error"
            )
          )
        } else if (response is RepositoryResult.Success) {
          isLoading = false
        }
      } catch (e: IOException) {
        isLoading = false
        _errorMessage.postValue(e.message)
      }
    }
  }

  fun refreshFeed(force: Boolean = false) {
    // force lets a reload start even while a page load is still running.
    if (isLoading && !force) return
    isLoading = true
    viewModelScope.launch {
      showSpinner.postValue(true)
      isRefreshing = true
      try {
        val response =
          feedRepo.refreshUserFeed(profileId, profileType)
        if (response is RepositoryResult.Fail) {
          isLoading = false
          _errorMessage.postValue(
            createErrorMessage(
              response.code ?: 0,
              response.errorMessage ?: "Unknown error"
            )
          )
        } else if (response is RepositoryResult.Success) {
          isLoading = false
        }
      } catch (e: IOException) {
        isLoading = false
        _errorMessage.postValue(e.message)
      }
      // Reached after either result or a caught IOException, so the spinner is hidden in each of
      // those cases.
      showSpinner.postValue(false)
    }
  }

  override fun onCleared() {
    super.onCleared()
    viewModelScope.cancel()
  }
}
