/*
 * Requests the list of followed profiles from the profile repository and exposes the outcome as
 * two LiveData streams: one holds the response and one holds a readable error text. fetchMyBonds
 * runs the request in the view-model scope and posts to whichever stream matches the result, while
 * the other stream keeps its previous value.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.FollowingRemoteResponseEntity
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import javax.inject.Inject

class ProfileMyBondsViewModel @Inject constructor(
    private val profileRepo: ProfileRepo
) : ViewModel() {

    val errorMessage: LiveData<String?> get() = _errorMessage
    private val _errorMessage: MutableLiveData<String?> = MutableLiveData(null)

    val fetchedFollowingResponse: LiveData<FollowingRemoteResponseEntity?> get() = _fetchedFollowings
    private val _fetchedFollowings = MutableLiveData<FollowingRemoteResponseEntity?>(null)

    fun fetchMyBonds() {
        viewModelScope.launch {
            when (val result = profileRepo.listAllFollowingProfiles()) {
                is RepositoryResult.Fail -> {
                    // Null parts fall back to defaults, so a null code with the message "Timeout"
                    // reads "Error fetching follow: -1 Timeout".
                    _errorMessage.postValue("Error fetching follow: ${result.code ?: -1} ${result.errorMessage ?: "Unknown error"}")
                }

                is RepositoryResult.Success -> {
                    _fetchedFollowings.postValue(result.value as FollowingRemoteResponseEntity)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun handleErrorMessage() {
        // This assigns value directly, so it must run on the main thread once the error has been
        // shown; otherwise later observers receive the same error again.
        _errorMessage.value = null
    }
}
