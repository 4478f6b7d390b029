/*
 * Saves an edited profile description through the personal profile repository and reports the
 * outcome as LiveData events. saveDescription reads the trimmed text, calls updateProfile, and on
 * success asks the repository for the profile again before posting true. On failure it posts a
 * formatted error message instead. Each event stays set until the screen calls the matching handle
 * method, which resets it to null.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class EditDescriptionViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {

    /**
     * Public and mutable so the screen can write the edited text straight into it.
     */
    val description = MutableLiveData("")

    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    private val _saveDescriptionSuccess = MutableLiveData<Boolean?>(null)
    val saveDescriptionSuccess: LiveData<Boolean?>
        get() = _saveDescriptionSuccess

    fun saveDescription() {
        viewModelScope.launch {
            // A null value is passed on as null, not as an empty string.
            val newDescription = description.value?.trim()

            // Only the description argument carries a value here; the first argument is always
            // null.
            val updateProfileResult = personalProfileRepo.updateProfile(
                null, newDescription
            )

            when (updateProfileResult) {
                is RepositoryResult.Fail -> {
                    // Builds the text shown to the user from the failure's code and message.
                    val errorMessage = createErrorMessage(
                        updateProfileResult.code, updateProfileResult.errorMessage
                    )
                    // postValue hands the value to the main thread, and a newer pending post
                    // replaces an undelivered one.
                    _errorMessage.postValue(errorMessage)
                }
                is RepositoryResult.Success -> {
                    // Called before success is posted, with true as its argument.
                    personalProfileRepo.getPersonalProfile(true)
                    _saveDescriptionSuccess.postValue(true)
                }
            }
        }
    }

    fun handleSaveDescriptionSuccess() {
        // Assigning value directly needs the main thread, where UI callers run.
        _saveDescriptionSuccess.value = null
    }

    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
