/*
 * Loads the shallow profiles linked to a profile and exposes them, plus any error text, as
 * LiveData for ProfileFollowingFragment. fetchFollowingProfilesFor picks a repository call by
 * profile type and runs it in viewModelScope. That call then posts either the list or a formatted
 * error. The fragment observes both values and calls handleErrorMessage after showing an error, so
 * errorMessage holds only a message that has not been shown yet.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo

class ProfileFollowingViewModel @Inject constructor(
    private val profileRepo: ProfileRepo,
) : ViewModel() {
    /**
     * Null means no pending error, and the fragment's observer skips null.
     */
    private val _errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    private val _shallowProfileList: MutableLiveData<List<ShallowProfile>?> = MutableLiveData(null)
    val shallowProfileList: LiveData<List<ShallowProfile>?>
        get() = _shallowProfileList


    /**
     * Only the types "user" and "artist" start a request. Any other type does nothing and posts no
     * error.
     */
    fun fetchFollowingProfilesFor(profile: Profile) {
        when (profile.type) {
            "user" -> fetchFollowingByUserId(profile.id)
            "artist" -> fetchFollowingByArtistId(profile.id)
        }
    }

    private fun fetchFollowingByUserId(id: Long) {
        viewModelScope.launch {
            val result = profileRepo.listFollowersForUserById(id)
            when (result) {
                is RepositoryResult.Fail -> {
                    handleFail(result)
                }
                is RepositoryResult.Success -> {
                    // postValue lets the update be made from whatever thread the coroutine resumes
                    // on.
                    _shallowProfileList.postValue(result.value as List<ShallowProfile>)
                }
            }
        }
    }

    private fun fetchFollowingByArtistId(id: Long) {
        viewModelScope.launch {
            val result = profileRepo.listFollowersForArtistById(id)
            when (result) {
                is RepositoryResult.Fail -> {
                    handleFail(result)
                }
                is RepositoryResult.Success -> {
                    _shallowProfileList.postValue(result.value as List<ShallowProfile>)
                }
            }
        }
    }

    /**
     * Missing parts fall back to -1 and "Unknown error". For example, code null with message
     * "Timeout" gives "-1 Timeout".
     */
    private fun handleFail(repoResp: RepositoryResult.Fail) {
        _errorMessage.postValue("${repoResp.code ?: -1} ${repoResp.errorMessage ?: "Unknown error"}")
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch still running, so no result is posted once the view model is cleared.
        viewModelScope.cancel()
    }

    fun handleErrorMessage() {
        // This uses value, not postValue, so the message clears at once. It must be called on the
        // main thread.
        _errorMessage.value = null
    }
}
