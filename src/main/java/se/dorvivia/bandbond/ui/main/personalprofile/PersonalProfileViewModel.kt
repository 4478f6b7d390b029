/*
 * Exposes the stored personal profile and the acting profile from PersonalProfileRepo as LiveData,
 * and runs the repository calls that delete an image, load the profile or switch the acting
 * profile. Failures become a formatted message in errorMessage, and a successful image deletion is
 * signalled through removeProfileImagesSuccess. Both act as one-shot events: the observer must
 * clear them with the matching handle method, since LiveData would otherwise hand the same value
 * to the next observer, for example after a configuration change.
 */
package se.dorvivia.bandbond.ui.main.personalprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class PersonalProfileViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {
    /**
     * Starts as null so observers see no error until a failure is posted.
     */
    private val _errorMessage = MutableLiveData<String>(null)
    val personalProfile: LiveData<PersonalProfileModel?> = personalProfileRepo.storedPersonalProfile
    val actingProfile: LiveData<Profile?> = personalProfileRepo.actingProfile
    private val _removeProfileImagesSuccess = MutableLiveData<Boolean>(null)

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val removeProfileImagesSuccess: LiveData<Boolean>
        get() = _removeProfileImagesSuccess

    fun removeImage(imgType: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so a deletion still in flight is cancelled when the
            // ViewModel is cleared; results leave the coroutine through postValue.
            when (val returnObject = personalProfileRepo.deleteImage(imgType)) {
                is RepositoryResult.Fail ->
                    _errorMessage.postValue(
                            createErrorMessage(
                                    code = returnObject.code,
                                    message = returnObject.errorMessage
                            )
                    )
                is RepositoryResult.Success -> {
                    _removeProfileImagesSuccess.postValue(true)
                }
            }
        }
    }

    fun getActiveUserProfile() {
        // Skips the fetch entirely when a profile is already stored; otherwise asks the repository
        // for a forced fetch.
        if (personalProfile.value != null) return

        viewModelScope.launch {
            when (val returnObject = personalProfileRepo.getPersonalProfile(forced = true)) {
                is RepositoryResult.Fail -> _errorMessage.postValue(
                        createErrorMessage(
                                code = returnObject.code,
                                message = returnObject.errorMessage
                        )
                )
                is RepositoryResult.Success -> return@launch
            }
        }
    }

    fun handleErrorMessage() {
        // Uses setValue, so this must be called on the main thread, as an observer reacting to the
        // message normally is.
        _errorMessage.value = null
    }

    fun handleRemoveProfileImagesSuccess() {
        _removeProfileImagesSuccess.value = null
    }

    /**
     * Value used for the fragments to know if there was an error changing the acting profile
     */
    var errorFetchingProfile = false

    fun changeActingProfile(id: Long) {
        // Called directly rather than inside a coroutine, so the repository call runs on the
        // caller's thread and its outcome is settled when this returns.
        when (val returnObject = personalProfileRepo.changeActingProfileById(id)) {
            is RepositoryResult.Fail -> {
                // Set on failure but never reset in this class, so once true it stays true until a
                // caller clears it.
                errorFetchingProfile = true
                _errorMessage.postValue(
                        createErrorMessage(
                                code = returnObject.code,
                                message = returnObject.errorMessage
                        )
                )
            }
            is RepositoryResult.Success -> return
        }
    }

    /**
     * Position of the last selected tab
     */
    var lastSelectedTabPos: Int = 0

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
