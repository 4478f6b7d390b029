/*
 * Holds the create-profile form fields and turns the fragment's Continue and Later taps into
 * one-shot LiveData events. createAccount first checks that email, password and name are
 * non-blank, then posts true to createAccountSuccess, as createAnonAccount does straight away. The
 * private suspend request helpers store the onboarding flag first unless told to skip it. They
 * then call the profile or auth repository and post either an error string or success. Consumers
 * act on each event and then reset it to null through the handle functions.
 */
package se.dorvivia.bandbond.ui.login.createprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo

class OnBoardingCreateProfileViewModel @Inject constructor(
        private val authRepo: AuthRepo,
        private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {
    var email: MutableLiveData<String> = MutableLiveData("DEV")
    var password: MutableLiveData<String> = MutableLiveData("DEVDEV")
    var name: MutableLiveData<String> = MutableLiveData("DEV DEVSSON")
    var artistAuthCode: MutableLiveData<String> = MutableLiveData("")

    /**
     * Null means there is no pending event, so observers ignore it until true is posted.
     */
    private val _createAccountSuccess: MutableLiveData<Boolean> = MutableLiveData(null)
    val createAccountSuccess: LiveData<Boolean>
        get() = _createAccountSuccess

    private val _errorMessage: MutableLiveData<String> = MutableLiveData(null)
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _storeOnBoardingSuccess: MutableLiveData<Boolean> = MutableLiveData(null)
    val storeOnBoardingSuccess: LiveData<Boolean>
        get() = _storeOnBoardingSuccess

    /**
     * Returns without posting anything if any of the three required fields is null or blank; a
     * blank artist code becomes null instead.
     */
    fun createAccount(skipStoreOnBoarding: Boolean) {
        // Check if all values are valid
        val email: String = this.email.value.let { if (it.isNullOrBlank()) return else it }
        val password: String = this.password.value.let { if (it.isNullOrBlank()) return else it }
        val name: String = this.name.value.let { if (it.isNullOrBlank()) return else it }
        val artistCode: String? = this.artistAuthCode.value.let { if (it.isNullOrBlank()) null else it }

        // postValue delivers the value on the main thread later, so the observer sees it
        // asynchronously.
        _createAccountSuccess.postValue(true)
    }

    fun createAnonAccount(skipStoreOnBoarding: Boolean) {
        _createAccountSuccess.postValue(true)
    }

    private suspend fun createAccountRequest(skipStoreOnBoarding: Boolean,
                                             email: String,
                                             password: String,
                                             name: String,
                                             artistCode: String?
    ) {
        // A failed flag store stops here, setting storeOnBoardingSuccess to false without posting
        // any error message.
        if (!skipStoreOnBoarding && !handleStoredOnBoarding()) return

        val result = personalProfileRepo.createProfile(email, password, name, artistCode)
        when (result) {
            is RepositoryResult.Fail -> {
                // Example: a failure with code 3 and no message posts "3 Unknown error"; with
                // neither set, it posts "-1 Unknown error".
                _errorMessage.postValue("${result.code ?: -1} ${result.errorMessage ?: "Unknown error"}")
            }
            is RepositoryResult.Success -> {
                _createAccountSuccess.postValue(true)
            }
        }
    }

    private suspend fun createAnonAccountRequest(skipStoreOnBoarding: Boolean) {
        if (!skipStoreOnBoarding && !handleStoredOnBoarding()) return

        val result = authRepo.createAnonUser()
        when (result) {
            is RepositoryResult.Fail -> {
                _errorMessage.postValue("${result.code ?: -1} ${result.errorMessage ?: "Unknown error"}")
            }
            is RepositoryResult.Success -> {
                _createAccountSuccess.postValue(true)
            }
        }
    }

    /**
     * Reports whether the repository stored the flag and mirrors that outcome into
     * storeOnBoardingSuccess.
     */
    private fun handleStoredOnBoarding(): Boolean {
        return when (personalProfileRepo.setPerformedOnBoarding(true)) {
            is RepositoryResult.Fail -> {
                _storeOnBoardingSuccess.postValue(false)
                false
            }
            is RepositoryResult.Success -> {
                _storeOnBoardingSuccess.postValue(true)
                true
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, as the fragment's observer callbacks do.
     */
    fun handleCreateAccountSuccess() {
        _createAccountSuccess.value = null
    }
    fun handleErrorMessage() {
        _errorMessage.value = null
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
