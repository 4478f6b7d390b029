/*
 * Drives the exclusive feed screen: it requests the first page on creation, pages and refreshes
 * through FeedRepo, and reports like results and errors to observers as one-shot LiveData events.
 * One isLoading flag is shared by paging and refresh, so only one feed request runs at a time. The
 * feed lists come straight from the repository's store. After consuming an event, observers must
 * call the matching handle method to reset it to null.
 */
package se.dorvivia.bandbond.ui.main.exclusive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class ExclusiveViewModel
@Inject
constructor(private val feedRepo: FeedRepo, private val personalProfileRepo: PersonalProfileRepo) :
    ViewModel() {

  // Set before a feed request is launched and cleared in both result branches; viewModelScope runs
  // on the main thread, so reads and writes stay on one thread.
  private var isLoading = false
  var lastSelectedTabPos = 0
  // Defaults to Highlights; when null, paging posts an error and refresh silently does nothing.
  var currentType: String? = "Highlights"
  private val _errorMessage = MutableLiveData<String?>(null)
  val errorMessage: LiveData<String?>
    get() = _errorMessage

  private val _likePostSuccess = MutableLiveData<Boolean?>(null)
  val likePostSuccess: LiveData<Boolean?>
    get() = _likePostSuccess

  private val _unlikePostFailed = MutableLiveData<Boolean?>(null)
  val unlikePostFailed: LiveData<Boolean?>
    get() = _unlikePostFailed

  val videoFeed =
      feedRepo.exclusiveFeedListStore as LiveData<List<PostRemoteEntity>?>

  val neverAutoPlayVideosSetting: Boolean
    get() {
      val never = personalProfileRepo.getNeverAutoPlaySettings()
      val result = (never as RepositoryResult.Success).value
      return result
    }

  // Casts the same store as videoFeed, so getFilteredTypeList returns identical data for Videos
  // and Highlights.
  val articleFeed =
      feedRepo.exclusiveFeedListStore as LiveData<List<PostRemoteEntity>?>

  init {
    // Runs in init, so the first page is requested as soon as the view model is created.
    getNewExclusiveFeedPage()
  }

  fun getNewExclusiveFeedPage() {
    if (currentType == null) {
      _errorMessage.postValue(createErrorMessage(0, "Category type is null"))
      return
    }

    // If we already have a request fired, then don't send another one
    if (isLoading) {
      return
    }

    // Set synchronously before launch so that a second call made before the coroutine finishes
    // returns early.
    isLoading = true

    viewModelScope.launch {
      when (val result = feedRepo.getNextExclusiveFeedPage()) {
        is RepositoryResult.Fail -> {
          isLoading = false
          _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
        }
        is RepositoryResult.Success -> {
          isLoading = false
        }
      }
    }
  }

  fun refreshFeed() {
    if (currentType == null) return

    if (isLoading) {
      return
    }

    isLoading = true

    viewModelScope.launch {
      when (val result = feedRepo.refreshExclusiveFeed()) {
        is RepositoryResult.Fail -> {
          isLoading = false
          _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
        }
        is RepositoryResult.Success -> {
          isLoading = false
        }
      }
    }
  }

  fun likePost(post: PostRemoteEntity) {
    viewModelScope.launch {
      when (val result = feedRepo.likePostById(post)) {
        is RepositoryResult.Fail -> {
          _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
          // False here and true on success let one observer handle both outcomes; handleLikePost
          // resets it.
          _likePostSuccess.postValue(false)
        }
        is RepositoryResult.Success -> {
          _likePostSuccess.postValue(true)
        }
      }
    }
  }

  // A failure raises unlikePostFailed, while a success reuses the likePostSuccess event, so
  // observers of that event see both successful likes and successful unlikes.
  fun unlikePost(post: PostRemoteEntity) {
    viewModelScope.launch {
      when (val result = feedRepo.unlikePostById(post)) {
        is RepositoryResult.Fail -> {
          _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
          _unlikePostFailed.postValue(true)
        }
        is RepositoryResult.Success -> {
          _likePostSuccess.postValue(true)
        }
      }
    }
  }

  // Uses setValue, so it must be called on the main thread, as must the other handle methods;
  // clearing the event keeps it from being handled again.
  fun handleLikePost() {
    _likePostSuccess.value = null
  }

  fun handleUnlikePost() {
    _unlikePostFailed.value = null
  }

  override fun onCleared() {
    super.onCleared()
    viewModelScope.cancel()
  }

  fun handleErrorMessage() {
    _errorMessage.value = null
  }

  // Only the exact strings Videos and Highlights map to a feed; any other value, including null,
  // yields null, as does a feed that has not loaded yet.
  fun getFilteredTypeList(type: String?): List<PostRemoteEntity>? {
    return when (type) {
      "Videos" -> videoFeed.value

      "Highlights" -> articleFeed.value

      else -> null
    }
  }

  fun autoPlayVideosOverCell(): Boolean {
    val autoplay = personalProfileRepo.getAutoPlayCellSettings()
    val result = (autoplay as RepositoryResult.Success).value
    return result
  }
}
