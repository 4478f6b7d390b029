/*
 * Drives the sign-up and sign-in screen: it holds the user's form input in public MutableLiveData,
 * validates it, and calls the auth, profile, personal-profile and events repositories from
 * viewModelScope coroutines. Results flow back through private MutableLiveData fields that are
 * exposed as read-only LiveData, one per outcome or field error. Success flags and the error
 * message work as one-shot signals: the observer calls the matching handle method, which sets the
 * value back to null. Account creation either upgrades an anonymous profile or creates a new one,
 * and each successful login fetches the personal profile and syncs saved events before it reports
 * success.
 */
package se.dorvivia.bandbond.ui.login.usersignup

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ValidateArtistResponse
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel.SignUpState.CREATE_ACCOUNT
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel.SignUpState.LOGIN
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel.SignUpState.START
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.ui.utils.validateEmail
import se.dorvivia.bandbond.ui.utils.validatePassword
import se.dorvivia.bandbond.utils.MIN_PASSWORD_LENGTH

/**
 * Its four repositories arrive through the injected constructor; the class only orchestrates calls
 * and keeps no repository state of its own.
 */
class SignUpViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo,
    private val authRepo: AuthRepo,
    private val profileRepo: ProfileRepo,
    private val eventsRepo: EventsRepo
) : ViewModel() {

    /*
     *   Variables
     * */
    var validEmail: Boolean = false
        private set
    /**
     * validEmail, validPassword and validName hold the result of the most recent createAccount or
     * loginEmail run; loginEmail rewrites only the first two, and resendValidationEmail validates
     * without storing the result here.
     */
    var validPassword: Boolean = false
        private set
    var validName: Boolean = false
        private set

    /**
     * Visibility flags for the input fields; this class never reads them, so they only keep the
     * view's toggles in the view model.
     */
    var showPassword: Boolean = false
    var showRepeatPassword: Boolean = false
    var showUserName: Boolean = false
    var showEmail: Boolean = true

    /**
     * Shared error channel for every operation; a newer post replaces an older one the observer
     * has not yet received.
     */
    private val _errorMessage = MutableLiveData<String?>(null)
    private val _resendValidationEmailSuccess = MutableLiveData<Boolean?>(null)

    /**
     * Recomputed only when checkAllValid is called; it does not follow the input fields on its
     * own.
     */
    var isAllValid = MutableLiveData(false)


    /**
     * START is the initial state; createAccount posts CREATE_ACCOUNT when validation fails, the
     * profile calls post LOGIN on success, and changeState lets the view set any value.
     */
    enum class SignUpState {
        START,
        CREATE_ACCOUNT,
        LOGIN
    }

    /*
     * MutableLiveData
     * */
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val name = MutableLiveData("")
    val repeatPassword = MutableLiveData("")
    /**
     * Optional artist access key field; createAccount turns a blank value into null so the
     * repositories receive null rather than an empty or whitespace string.
     */
    val auth = MutableLiveData("")
    val checked = MutableLiveData(false)
    private val _state = MutableLiveData(START)
    /**
     * Null means no pending event and true means that login flow finished; this class never posts
     * false to these three.
     */
    private val _googleLoginSuccess = MutableLiveData<Boolean?>(null)
    private val _fbLoginSuccess = MutableLiveData<Boolean?>(null)
    private val _emailLoginSuccess = MutableLiveData<Boolean?>(null)
    private val _errorEmail = MutableLiveData<String?>(null)
    private val _errorUserName = MutableLiveData<String?>(null)
    private val _errorPassword = MutableLiveData<String?>(null)
    private val _errorRepeatPassword = MutableLiveData<String?>(null)



    /*
     * Live data. Used by fragment to observe changes.
     * */
    val resendValidationEmailSuccess: LiveData<Boolean?> get() = _resendValidationEmailSuccess
    val errorMessage: LiveData<String?> get() = _errorMessage
    val state: LiveData<SignUpState> get() = _state
    val googleLoginSuccess: LiveData<Boolean?> get() = _googleLoginSuccess
    val fbLoginSuccess: LiveData<Boolean?> get() = _fbLoginSuccess
    val emailLoginSuccess: LiveData<Boolean?> get() = _emailLoginSuccess
    val errorEmail: LiveData<String?> get() = _errorEmail
    val errorUserName: LiveData<String?> get() = _errorUserName
    val errorPassword: LiveData<String?> get() = _errorPassword
    val errorRepeatPassword: LiveData<String?> get() = _errorRepeatPassword
    /**
     * Holds the artist name returned for a valid key, or null when no key has been validated or
     * the last check failed.
     */
    private val _validArtistAccessKey = MutableLiveData<String?>(null)
    val validArtistAccessKey: LiveData<String?> get() = _validArtistAccessKey

    /*
     * Functions
     * */

    /**
     * Function for checking artist key. If key is valid, the artist name is set as user name
     * and published as the valid artist key result.
     * @param accessKey artist key filled in by the user.
     * */
    fun checkForValidAccessKey(accessKey: String) {
        // Runs on viewModelScope, so the call is cancelled if the view model is cleared before the
        // repository answers.
        viewModelScope.launch {
            when (val courtain = profileRepo.validateArtist(accessKey)) {
                is RepositoryResult.Success<*> -> {
                    // Success is matched with a star projection, so the payload has to be cast to
                    // the artist response type before its name can be read.
                    val data = courtain.value as ValidateArtistResponse
                    // The artist name also replaces the user name field, so a later createAccount
                    // sends it as the profile name.
                    name.postValue(data.name)
                    _validArtistAccessKey.postValue(data.name)
                }
                is RepositoryResult.Fail -> {
                    // On failure the previous artist result is cleared so no stale name stays
                    // published as validated; the name field keeps whatever it already held.
                    _errorMessage.postValue(
                        createErrorMessage(courtain.code, courtain.errorMessage)
                    )
                    //reset value to null.
                    _validArtistAccessKey.value = null
                }
            }
        }
    }

    /**
     * Function for creating a new account. First checks that each piece of input data from user is
     * valid, then upgrades an anonymous profile or creates a new one.
     * */
    fun createAccount() {
        // All three validators run before the check, so each invalid field posts its own error at
        // once; putting them in a single && chain would stop at the first failure.
        validEmail = isValidEmail()
        validPassword = isValidPassword()
        validName = isValidName()
        if (auth.value?.isBlank() == true) {
            auth.value = null
        }
        // Only when all three pass does any repository call happen; otherwise nothing is sent.
        if (validEmail && validPassword && validName) {
            viewModelScope.launch {
                // A registered profile type of "anonymous" means an existing guest profile is
                // upgraded in place; any other returned value leads to a fresh profile.
                if(personalProfileRepo.getRegisteredProfileType() == "anonymous"){
                    updateProfile()
                }else{
                    createProfile()
                }
            }

        } else {
            // Failure keeps the view in CREATE_ACCOUNT so the form stays visible next to the
            // per-field errors.
            _errorMessage.postValue("Invalid fields")
            _state.postValue(CREATE_ACCOUNT)
        }
    }

    /**
     * Function for creating a profile.
     * */
    private suspend fun createProfile() {
        // Called only after createAccount's validation passed; email and name are trimmed, while
        // the password is sent exactly as typed.
        when (val courtain = personalProfileRepo.createProfile(
            email.value!!.trim(),
            password.value!!,
            name.value!!.trim(),
            auth.value?.trim()
        )) {
            is RepositoryResult.Success<*> -> {
                _state.postValue(LOGIN)
            }
            is RepositoryResult.Fail -> {
                _errorMessage.postValue(createErrorMessage(courtain.code, courtain.errorMessage))
            }
        }
    }

    /**
     * Function for upgrading an anonymous profile to a full profile.
     * */
    private suspend fun updateProfile(){
        // Same inputs and result handling as createProfile, but the repository converts the
        // current anonymous profile instead of creating a separate one.
        when (val courtain = personalProfileRepo.upgradeAnonProfile(
            email.value!!.trim(),
            password.value!!,
            name.value!!.trim(),
            auth.value?.trim()
        )) {
            is RepositoryResult.Success<*> -> {
                _state.postValue(LOGIN)
            }
            is RepositoryResult.Fail -> {
                _errorMessage.postValue(createErrorMessage(courtain.code, courtain.errorMessage))
            }
        }
    }

    /**
     * Function for sign in using Google account
     * */
    fun loginGoogle(data: Intent?) {
        // Without a result Intent there is no account to read, so the flow stops here with an
        // error.
        if (data == null) {
            _errorMessage.postValue("Could not sign up with Google, please try again later")
        } else {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the sign-in task failed, and the catch below
                // reports its status code.
                val account = task.getResult(ApiException::class.java)
                // The token is checked here, before the coroutine starts, so the !! inside the
                // launch block is applied to a value already known to be non-null.
                if (account == null || account.idToken == null) {
                    _errorMessage.postValue("Could not sign up with Google, please try again later")
                    return
                }
                viewModelScope.launch {
                    when (val courtain = authRepo.loginWithGoogle(account.idToken!!)) {
                        is RepositoryResult.Fail -> {
                            _errorMessage.postValue(
                                createErrorMessage(
                                    courtain.code,
                                    courtain.errorMessage
                                )
                            )
                        }
                        is RepositoryResult.Success -> {
                            // All three login paths pass true to getPersonalProfile; saved events
                            // are synced and success is reported only after that profile call
                            // succeeds, so a profile failure leaves only an error message.
                            when (val personalProfileCourtain =
                                personalProfileRepo.getPersonalProfile(true)) {
                                is RepositoryResult.Fail -> {
                                    _errorMessage.postValue(
                                        createErrorMessage(
                                            personalProfileCourtain.code,
                                            personalProfileCourtain.errorMessage
                                        )
                                    )
                                }
                                is RepositoryResult.Success -> {
                                    // Sync saved events
                                    eventsRepo.syncAllSavedEvents()
                                    // Posted after syncAllSavedEvents returns; the sync's own
                                    // result is not inspected.
                                    _googleLoginSuccess.postValue(true)
                                }
                            }
                        }
                    }
                }
            } catch (e: ApiException) {
                _errorMessage.postValue("signInResult:failed code= ${e.statusCode}")
            }
        }
    }

    /**
     * Function for sign in using FB account
     * */
    fun loginFacebook(token: String) {
        // Same order as the Google flow once a token exists: login, then personal profile, then
        // event sync.
        viewModelScope.launch {
            when (val courtain = authRepo.loginWithFacebook(token)) {
                is RepositoryResult.Fail -> _errorMessage.postValue(
                    createErrorMessage(
                        courtain.code,
                        courtain.errorMessage
                    )
                )
                is RepositoryResult.Success -> {
                    when (val personalProfileCourtain = personalProfileRepo.getPersonalProfile(true)) {
                        is RepositoryResult.Fail -> {
                            _errorMessage.postValue(
                                createErrorMessage(
                                    personalProfileCourtain.code,
                                    personalProfileCourtain.errorMessage
                                )
                            )
                        }
                        is RepositoryResult.Success -> {
                            // Sync saved events
                            eventsRepo.syncAllSavedEvents()
                            _fbLoginSuccess.postValue(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Function for sign in using E-mail account
     * */
    fun loginEmail() {
        // The trimmed address is written back into the field, so the view shows it and later calls
        // read the trimmed value.
        email.value = email.value?.trim()
        validEmail = isValidEmail()
        // Login only needs a non-blank password; the full rules in isValidPassword apply only to
        // account creation. For example "   " fails and "a" passes.
        validPassword = !password.value.isNullOrBlank()
        if (validEmail && validPassword) {
            viewModelScope.launch {
                when (val courtain =
                    authRepo.loginWithEmailAndPassword(email.value!!.trim(), password.value!!)) {
                    is RepositoryResult.Fail -> _errorMessage.postValue(
                        createErrorMessage(
                            courtain.code,
                            courtain.errorMessage
                        )
                    )
                    is RepositoryResult.Success -> {
                        when (val personalProfileCourtain = personalProfileRepo.getPersonalProfile(true)) {
                            is RepositoryResult.Fail -> {
                                _errorMessage.postValue(
                                    createErrorMessage(
                                        personalProfileCourtain.code,
                                        personalProfileCourtain.errorMessage
                                    )
                                )
                            }
                            is RepositoryResult.Success -> {
                                // Sync saved events
                                eventsRepo.syncAllSavedEvents()
                                _emailLoginSuccess.postValue(true)
                            }
                        }
                    }
                }
            }

        } else {
            _errorMessage.postValue("One or more fields are invalid")
        }
    }

    /**
     * Function for re-sending validation email
     * */
    fun resendValidationEmail() {
        // Reuses isValidEmail, so an invalid address also sets errorEmail, while the validEmail
        // field keeps its previous value.
        if (isValidEmail()) {
            viewModelScope.launch {
                when (val courtain = profileRepo.resendValidationEmail(email.value!!)) {
                    is RepositoryResult.Success<*> -> {
                        _resendValidationEmailSuccess.postValue(true)
                    }
                    is RepositoryResult.Fail -> {
                        _errorMessage.postValue(
                            createErrorMessage(
                                courtain.code,
                                courtain.errorMessage
                            )
                        )
                    }
                }
            }
        } else {
            _errorMessage.postValue("Invalid e-mail")
        }
    }

    /*
    * Check that all fields are filled in, that email is valid and that both passwords have at
    * least 8 characters.
    * */
    fun checkAllValid() {
        // Elvis binds tighter than >=, so a null password counts as length 0 and fails. The two
        // passwords are not compared here; a mismatch is caught only in createAccount.
        isAllValid.postValue(
            (validateEmail(email.value) &&
                    !name.value.isNullOrBlank() &&
                    password.value?.length ?: 0 >= MIN_PASSWORD_LENGTH &&
                    repeatPassword.value?.length ?: 0 >= MIN_PASSWORD_LENGTH)
        )
    }

    /**
     * Function for validating e-mail
     * */
    private fun isValidEmail(): Boolean {
        // Only an invalid address posts an error text; the boolean is what callers act on.
        val valid: Boolean = validateEmail(email.value)
        if (!valid) {
            _errorEmail.postValue("Invalid e-mail")
        }
        return valid
    }

    /**
     * Function for validating name
     * */
    private fun isValidName(): Boolean {
        // Null and whitespace-only names are both rejected, e.g. "  " gives false.
        val valid = name.value?.isNotBlank() == true
        if (!valid) {
            _errorUserName.postValue("User name can not be blank")
        }
        return valid
    }

    /**
     * Function for validating password
     * */
    private fun isValidPassword(): Boolean {
        val valid: Boolean
        // The match check comes first, so validatePassword only runs on equal pairs; "abc" against
        // "abd" posts only the repeat-password error.
        if (password.value != repeatPassword.value) {
            _errorRepeatPassword.postValue("Password does not match")
            valid = false
        } else {
            // validatePassword returns an error text, and a blank result means the password
            // passed.
            val passwordErrorMsg = validatePassword(password.value)
            if (passwordErrorMsg.isBlank()) {
                valid = true
            } else {
                _errorPassword.postValue(passwordErrorMsg)
                valid = false
            }
        }
        return valid
    }

    /*
    ***
    *
    * Fun's for reset value
    *
    ***
    * */
    fun handleResendValidationEmailSuccess() {
        // Setting value directly must happen on the main thread and clears the event at once, so
        // an observer that subscribes again does not receive it a second time.
        _resendValidationEmailSuccess.value = null
    }

    /**
     * Called by the observer after it shows an error, so the same message is not delivered again
     * after the view is recreated.
     */
    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    fun handleFacebookLoginSuccess() {
        _fbLoginSuccess.value = null
    }

    fun handleGoogleLoginSuccess() {
        _googleLoginSuccess.value = null
    }

    fun handleEmailLoginSuccess() {
        _emailLoginSuccess.value = null
    }

    /**
     * postValue applies the change later on the main thread, so state.value still holds the old
     * state right after this call.
     */
    fun changeState(state: SignUpState) {
        _state.postValue(state)
    }

    /**
     * Runs synchronously on the caller's thread; any result that is not a success counts as
     * onboarding not done.
     */
    fun checkOnBoarding(): Boolean {
        return when (val result = personalProfileRepo.hasPerformedOnBoarding()) {
            is RepositoryResult.Success -> result.value
            else -> false
        }
    }

    /**
     * Cancels running coroutines when the view model is cleared
     * */
    override fun onCleared() {
        // Cancelling the scope stops pending repository calls launched here, so none of them posts
        // a result after the view model is cleared.
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Function for clearing any artist key logged in by user and validated
     * */
    fun clearValidArtistKey(){
        // Only the published artist result is cleared; the name field filled from the artist key
        // keeps its value.
        _validArtistAccessKey.value = null
    }
}
