/*
 * Loads the profiles of other users from ProfileRepo and exposes them to the UI as LiveData: a
 * list of ProfileCellUiModel.Others cells, a loading flag and an error text. fetchAllOtherProfiles
 * is the one entry point. It raises isLoading, runs the repository call in viewModelScope, posts
 * either a list (which may be empty) or an error text, and then lowers isLoading. Only this class
 * writes the three backing MutableLiveData fields; observers see read-only views.
 */
package se.dorvivia.bandbond.ui.main.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import javax.inject.Inject

class ExploreOthersViewModel @Inject constructor(
  private val profileRepo: ProfileRepo
) : ViewModel() {
  /**
   * Null until a fetch fails; nothing here resets it, so it keeps the last error even after a
   * later success.
   */
  private val _errorMessage = MutableLiveData<String?>(null)
  val errorMessage: LiveData<String?>
    get() = _errorMessage

  /**
   * Null means no fetch has finished yet, and an empty list means a fetch succeeded with no
   * profiles; a failed fetch leaves the earlier value in place.
   */
  private val _otherProfileList = MutableLiveData<List<ProfileCellUiModel?>?>(null)
  val otherProfileList: LiveData<List<ProfileCellUiModel?>?>
    get() = _otherProfileList

  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean>
    get() = _isLoading


  fun fetchAllOtherProfiles() {
    // The flag is written synchronously before launching, so a second call made while a fetch runs
    // returns here instead of starting a parallel request; writing .value directly requires a
    // main-thread caller.
    if (_isLoading.value == true) return
    _isLoading.value = true

    viewModelScope.launch {
      when (val result = profileRepo.getAllOthersProfiles()) {
        is RepositoryResult.Fail -> {
          // A missing code becomes 0 and a missing message becomes "Unknown error" before
          // formatting.
          _errorMessage.postValue(
            createErrorMessage(
              result.code ?: 0,
              result.errorMessage ?: "Unknown error"
            )
          )
        }

        is RepositoryResult.Success -> {
          val newList = mutableListOf<ProfileCellUiModel>()

          if (result.value == null) {
            _otherProfileList.postValue(emptyList())
            _isLoading.postValue(false)
            return@launch
          }
          // A null or empty list posts an empty list, so observers see an empty screen rather than
          // the previous profiles.
          if ((result.value as ListResponseEntity<ShallowProfile>).list.isNullOrEmpty()) {
            _otherProfileList.postValue(emptyList())
            _isLoading.postValue(false)
            return@launch
          }

          run {
            result.value.list.forEach {
              // Each item must be a ShallowUserProfile or the cast throws; every cell starts with
              // true, e.g. three profiles give three cells and only the third is switched to false
              // below.
              newList.add(ProfileCellUiModel.Others(it as ShallowUserProfile, true))
            }
          }

          // The last cell is drawn without a divider below it
          if (newList.isNotEmpty()) (newList.last() as ProfileCellUiModel.Others).divider = false

          _otherProfileList.postValue(newList)
        }
      }

      _isLoading.postValue(false)
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels viewModelScope, stopping a fetch that is still suspended in the repository call.
    viewModelScope.cancel()
  }
}
