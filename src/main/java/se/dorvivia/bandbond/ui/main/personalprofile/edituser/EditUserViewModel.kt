/*
 * Backs a screen for editing the user's profile name and e-mail. fetchUserData fills the two-way
 * bound name and email fields from PersonalProfileRepo, and updateUserName and updateEmail check
 * that input before sending it through the same repo. Each outcome goes out as LiveData: per-field
 * errors, a general error message, and success flags. The view observes these and calls the
 * matching handle method, which sets the value back to null so the event is not handled twice.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.ui.utils.validateEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditUserViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {

    val name = MutableLiveData("")
    var oldName = ""
    val email = MutableLiveData("")
    var oldEmail = ""
    val password = MutableLiveData("")

    /**
     * Stays null until a fetch succeeds with an acting profile. After that it is false when the
     * fetched profile has an auth e-mail and true when it does not.
     */
    private val _hideEmail = MutableLiveData<Boolean?>(null)
    private val _errorMessage = MutableLiveData<String?>(null)
    private val _errorUserName = MutableLiveData<String?>(null)
    private val _errorEmail = MutableLiveData<String?>(null)
    private val _errorPassword = MutableLiveData<String?>(null)
    private val _updateUserNameSuccess = MutableLiveData<Boolean?>(null)
    private val _updateEmailSuccess = MutableLiveData<Boolean?>(null)

    /**
     * Reads the repo's value once, when the view model is built, so later changes in the repo do
     * not show up here.
     */
    val profile = personalProfileRepo.storedPersonalProfile.value

    val hideEmail
        get() = _hideEmail as LiveData<Boolean>
    val errorMessage
        get() = _errorMessage as LiveData<String?>
    val errorUserName
        get() = _errorUserName as LiveData<String?>
    val errorEmail
        get() = _errorEmail as LiveData<String?>
    val errorPassword
        get() = _errorPassword as LiveData<String?>
    val updateUserNameSuccess
        get() = _updateUserNameSuccess as LiveData<Boolean?>
    val updateEmailSuccess
        get() = _updateEmailSuccess as LiveData<Boolean?>

    fun fetchUserData() {
        viewModelScope.launch {
            val result = personalProfileRepo.getPersonalProfile(false)
            if (result is RepositoryResult.Success) {
                // The name comes from the acting profile, while the e-mail comes from the freshly
                // fetched personal profile. If the fetch fails or there is no acting profile, no
                // field changes and hideEmail stays null.
                val actingProfile = personalProfileRepo.actingProfile.value
                val personalProfile = result.value as PersonalProfileModel

                if (actingProfile != null) {

                    name.value = actingProfile.name ?: ""
                    oldName = actingProfile.name ?: ""

                    if (personalProfile.auth?.email != null) {
                        // Set personalProfile email to viewmodel so if there is an update
                        // then we have the new email and not the old.
                        email.value = personalProfile.auth?.email
                        oldEmail = personalProfile.auth?.email ?: ""
                        _hideEmail.postValue(false)
                    } else {
                        _hideEmail.postValue(true)
                    }
                }
            }
        }
    }

    fun updateUserName() {
        // A whitespace-only name such as "   " is rejected here, so the repo never gets an empty
        // name after trimming.
        if (name.value.isNullOrBlank()) {
            _errorUserName.postValue("Invalid profile name")
            return
        }

        viewModelScope.launch {
            val result = personalProfileRepo.updateProfile(name.value?.trim(), null)
            if (result is RepositoryResult.Fail) {
                _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
            } else if (result is RepositoryResult.Success) {
                _updateUserNameSuccess.postValue(true)
            }
        }
    }

    fun updateEmail() {
        // The e-mail error is posted before the password check can return, so the view can show
        // both errors at once. If the e-mail is bad and the password is present, only the error is
        // posted and no request starts.
        val emailValid = validateEmail(email.value)
        if (!emailValid) {
            _errorEmail.postValue("Invalid e-mail")
        }
        if (password.value.isNullOrBlank()) {
            _errorPassword.postValue("Invalid password")
            return
        }

        if (emailValid) {
            viewModelScope.launch {

                val result =
                    personalProfileRepo.updateEmail(email.value!!.trim(), password.value!!)
                if (result is RepositoryResult.Fail) {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                } else if (result is RepositoryResult.Success) {
                    _updateEmailSuccess.postValue(true)
                }
            }
        }
    }

    /**
     * Clearing the flag after the view reacts means a new observer, for example after rotation,
     * does not get the old success again.
     */
    fun handleUpdateEmailSuccess() {
        _updateEmailSuccess.value = null
    }

    fun handleUserNameUpdateSuccess() {
        _updateUserNameSuccess.value = null
    }

    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
