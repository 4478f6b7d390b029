/*
 * Checks the password form before a change is sent, then asks the profile repository to change the
 * password. Current, new and repeated passwords are checked in that order, and each check returns
 * early, so a single call posts at most one field error. Once all checks pass, a coroutine calls
 * the repository and posts either a readable error message or a success flag. The handle methods
 * reset those one-shot results to null once the screen has shown them.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.ui.utils.validatePassword

@HiltViewModel
class EditPasswordViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {

    val currentPassword = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val repeatNewPassword = MutableLiveData("")

    private val _errorMessage = MutableLiveData<String?>(null)
    private val _errorCurrentPassword = MutableLiveData<String?>(null)
    private val _errorNewPassword = MutableLiveData<String?>(null)
    private val _errorRepeatNewPassword = MutableLiveData<String?>(null)
    private val _updatePasswordSuccess = MutableLiveData<Boolean?>(null)

    val errorMessage: LiveData<String?>
        get() = _errorMessage

    val errorCurrentPassword: LiveData<String?>
        get() = _errorCurrentPassword

    val errorNewPassword: LiveData<String?>
        get() = _errorNewPassword

    val errorRepeatNewPassword: LiveData<String?>
        get() = _errorRepeatNewPassword

    val updatePasswordSuccess: LiveData<Boolean?>
        get() = _updatePasswordSuccess

    fun updatePassword() {
        // Null, empty and whitespace-only input all count as blank here.
        if (currentPassword.value.isNullOrBlank()) {
            _errorCurrentPassword.postValue("Invalid password")
            return
        }

        // validatePassword reports problems as a message, so a blank result means the new password
        // passed.
        val error = validatePassword(newPassword.value)
        if (!error.isBlank()) {
            _errorNewPassword.postValue(error)
            return
        }

        // This is plain string equality, so "Secret1" and "secret1" do not match.
        if (newPassword.value != repeatNewPassword.value) {
            _errorRepeatNewPassword.postValue("Password do not match")
            return
        }

        // Values are captured now so later edits don't affect the request
        val current = currentPassword.value!!
        val new = newPassword.value!!
        // The request runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before the repository returns.
        viewModelScope.launch {
            when (val result = personalProfileRepo.updatePassword(current, new)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    _updatePasswordSuccess.postValue(true)
                }
            }
        }
    }

    /**
     * This uses setValue rather than postValue, so it must be called on the main thread, as the
     * observing fragment does.
     */
    fun handleUpdatePasswordSuccess() {
        _updatePasswordSuccess.value = null
    }

    fun handleErrorMessage() {
        _errorMessage.value = null
    }
}
