/*
 * Drives the last onboarding step as a two-stage sequence: create an anonymous account and load
 * its profile, then send a follow request for the gathered band ids. Each call to
 * initRegisterAnonAccount runs only the next unfinished stage. So the screen must call it again
 * after profileCreatedSuccess turns true, unless updateWhenUserHasProfile already set that flag.
 * Results come out as nullable LiveData flags, plus an error code with a message. The UI resets
 * these through handleNavigation and handleErrorCode.
 */
package se.dorvivia.bandbond.ui.login.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.BandFollowEntity
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo

class OnBoardingNotificationSettingsViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val profileRepo: ProfileRepo,
) : ViewModel() {

  /**
   * Both flags are copied into every BandFollowEntity when updateUserFollowList runs.
   */
  var checkFollowMembers: Boolean = true
  var checkFollowTags: Boolean = true
  private val followIdList: MutableList<Long> = mutableListOf()

  /**
   * Ids are appended and never cleared here, so repeated calls pile up, duplicates included.
   */
  fun storeFollowIds(ids: List<Long>) {
    followIdList.addAll(ids)
  }

  private val _errorCode = MutableLiveData<Int?>(null)
  val errorCode: LiveData<Int?> = _errorCode

  /**
   * It is set before the error code is posted, so an observer that reacts to the code can read it.
   */
  var errorMessage: String? = null
    private set

  /**
   * Clearing both stops an observer from handling the same error twice.
   */
  fun handleErrorCode() {
    _errorCode.value = null
    errorMessage = null
  }

  private val _profileCreatedSuccess = MutableLiveData<Boolean?>(null)
  val profileCreatedSuccess: LiveData<Boolean?> = _profileCreatedSuccess

  private val _updateFollowListSuccess = MutableLiveData<Boolean?>(null)
  val updateFollowListSuccess: LiveData<Boolean?> = _updateFollowListSuccess

  /**
   * Trace: value null gives createAnonUser; once it is true, the next call gives
   * updateUserFollowList; once both are true, the call does nothing.
   */
  fun initRegisterAnonAccount() {
      // Register anon account, then update the follow list
      if (_profileCreatedSuccess.value != true) {
        createAnonUser()
      } else if (_updateFollowListSuccess.value != true)
        updateUserFollowList()
  }

  /**
   * Skips account creation, so the next initRegisterAnonAccount goes straight to the follow
   * update.
   */
  fun updateWhenUserHasProfile() {
    _profileCreatedSuccess.value = true
  }

  private fun createAnonUser() {
    viewModelScope.launch {
      when (val result = authRepo.createAnonUser()) {
        is RepositoryResult.Success -> {
          // The profile is fetched only after account creation succeeds, and a failure at either
          // step posts ERROR_CREATE_PROFILE.
          when (val profileResult = personalProfileRepo.getPersonalProfile(true)) {
            is RepositoryResult.Success -> {
              _profileCreatedSuccess.postValue(true)
            }
            is RepositoryResult.Fail -> {
              // Code 401 with a null message gives "Code: 401 \n Unknown error". A null code gives
              // "Error unknown", whatever message is present.
              val errorMessage = StringBuilder("Error unknown")
              if (profileResult.code != null) {
                errorMessage.clear()
                errorMessage.append("Code: ${profileResult.code} \n ")
                errorMessage.append(profileResult.errorMessage ?: "Unknown error")
              }
              this@OnBoardingNotificationSettingsViewModel.errorMessage =
                errorMessage.toString()
              _errorCode.postValue(ERROR_CREATE_PROFILE)
            }
          }
        }
        is RepositoryResult.Fail -> {
          val errorMessage = StringBuilder("Error unknown")
          if (result.code != null) {
            errorMessage.clear()
            errorMessage.append("Code: ${result.code} \n ")
            errorMessage.append(result.errorMessage ?: "Unknown error")
          }
          this@OnBoardingNotificationSettingsViewModel.errorMessage = errorMessage.toString()
          _errorCode.postValue(ERROR_CREATE_PROFILE)
        }
      }
    }
  }

  fun updateUserFollowList() {
    // The list is built before the coroutine starts, so the flags are captured at call time. An
    // empty id list sends an empty follow list.
    val followList = followIdList.map { profileId ->
      BandFollowEntity(
        profileId,
        checkFollowTags,
        checkFollowMembers
      )
    }
    viewModelScope.launch {
      val followRequestEntity = FollowRequestEntity(
        followList,
        null,
        null
      )

      when (val result = profileRepo.follow(
        followRequestEntity
      )) {
        is RepositoryResult.Success -> {
          // Onboarding is marked done only after the follow request succeeds.
          personalProfileRepo.setPerformedOnBoarding(true)
          _updateFollowListSuccess.postValue(true)
        }
        is RepositoryResult.Fail -> {
          // Error while updating follow list
          val errorMessage = if (result.code == null) {
            "Error unknown"
          } else {
            "Code: ${result.code} \n ${result.errorMessage ?: "Unknown error"}"
          }
          this@OnBoardingNotificationSettingsViewModel.errorMessage = errorMessage
          _errorCode.postValue(ERROR_CREATE_FOLLOW_LIST)
        }
      }
    }
  }

  fun handleNavigation() {
    // Resetting to null keeps observers that react to true from navigating again.
    _profileCreatedSuccess.value = null
    _updateFollowListSuccess.value = null
  }

  override fun onCleared() {
    super.onCleared()
    viewModelScope.cancel()
  }

  fun hasProfile(): Boolean {
    // Only the first stored profile counts. A missing store, an empty list or the type "anonymous"
    // each return false.
    val profile = personalProfileRepo.storedPersonalProfile.value?.profiles?.firstOrNull()
    return profile != null && profile.profile.type != "anonymous"
  }

  companion object {
    /**
     * Negative codes tell the UI which stage failed.
     */
    const val ERROR_CREATE_PROFILE = -1
    const val ERROR_CREATE_FOLLOW_LIST = -2
  }
}
