/*
 * Drives a sign-in screen by checking email and password input, then logging in by email, Google
 * or Facebook through AuthRepo. After login succeeds it loads the personal profile and syncs saved
 * events, and only then posts a success flag. Each failure writes errorCode and errorMessage as
 * plain fields before posting true to hasError, so observers read those fields when hasError
 * fires. The success and error LiveData work as one-shot events: the screen reacts to a value,
 * then calls the matching handle method to reset it to null.
 */
package se.dorvivia.bandbond.ui.login.usersignin

import android.content.Intent
import androidx.core.util.PatternsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo

class SignInViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val eventsRepo: EventsRepo
) : ViewModel() {

    /**
     * handleError resets only hasError, so these fields keep their last values; the
     * ERROR_MISSING_INFO and ERROR_INVALID_EMAIL paths set errorCode alone and leave errorMessage
     * as it was.
     */
    var errorCode: Int? = null
    var errorMessage: String? = null
    /**
     * Updated only by handleEmailLogin, so it stays false until the first email login attempt;
     * resetPassword checks the email without touching it.
     */
    private var _validEmail = false
    val validEmail: Boolean
        get() = _validEmail

    private var _validPassword = false
    val validPassword: Boolean
        get() = _validPassword

    /**
     * These start as empty strings, so both email validation and the password check fail until
     * text is entered.
     */
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val name = MutableLiveData("")

    /**
     * Null after handleError; a true value means errorCode and errorMessage were written just
     * before it was posted.
     */
    private val _hasError = MutableLiveData<Boolean>()
    val hasError: LiveData<Boolean>
        get() = _hasError

    /**
     * Null means no pending event; true or false is consumed, then cleared with
     * handlePasswordSuccess.
     */
    private val _passwordResetSuccess = MutableLiveData<Boolean?>(null)
    val passwordResetSuccess: LiveData<Boolean?>
        get() = _passwordResetSuccess

    private val _emailLoginSuccess = MutableLiveData<Boolean?>(null)
    val emailLoginSuccess: LiveData<Boolean?>
        get() = _emailLoginSuccess

    private val _fbLoginSuccess = MutableLiveData<Boolean?>(null)
    val fbLoginSuccess: LiveData<Boolean?>
        get() = _fbLoginSuccess

    private val _googleLoginSuccess = MutableLiveData<Boolean?>(null)
    val googleLoginSuccess: LiveData<Boolean?>
        get() = _googleLoginSuccess

    fun handleEmailLogin() {
        email.value = email.value?.trim()
        _validEmail = isValidEmail()
        _validPassword = !password.value.isNullOrBlank()
        if (_validEmail && _validPassword) {
            // Steps run in order: auth login, then getPersonalProfile(true), then the event sync.
            // A profile failure is reported as an error even though auth itself succeeded.
            viewModelScope.launch {
                when (val authResult =
                    authRepo.loginWithEmailAndPassword(email.value!!.trim(), password.value!!)) {
                    is RepositoryResult.Fail -> {
                        errorCode = authResult.code
                        errorMessage = authResult.errorMessage
                        _hasError.postValue(true)
                    }
                    is RepositoryResult.Success -> {
                        when (val profileResult = personalProfileRepo.getPersonalProfile(true)) {
                            is RepositoryResult.Fail -> {
                                errorCode = profileResult.code
                                errorMessage = profileResult.errorMessage
                                _hasError.postValue(true)
                            }
                            is RepositoryResult.Success -> {
                                // Nothing from this call is checked before success is posted.
                                eventsRepo.syncAllSavedEvents()
                                _emailLoginSuccess.postValue(true)
                            }
                        }

                    }
                }
            }
        } else {
            // errorMessage is not written on this path.
            errorCode = ERROR_MISSING_INFO
            _hasError.postValue(true)
        }
    }

    /**
     * Reads the Google account from the given Intent and reports ERROR_GOOGLE_LOGIN when the
     * Intent is null, when the account or ID token is missing, or when an ApiException is thrown.
     * Otherwise it passes the ID token to loginWithGoogle and follows the same profile-then-sync
     * chain as email login.
     */
    fun handleGoogleLogin(data: Intent?) {
        if (data == null) {
            errorCode = ERROR_GOOGLE_LOGIN
            _hasError.postValue(true)
            return
        }
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when the sign-in task failed; the catch below handles
            // it.
            val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
            if (account != null && account.idToken != null) {
                viewModelScope.launch {
                    val authRepoResult = authRepo.loginWithGoogle(account.idToken!!)
                    when (authRepoResult) {
                        is RepositoryResult.Fail -> {
                            errorCode = authRepoResult.code
                            errorMessage = authRepoResult.errorMessage
                            _hasError.postValue(true)
                        }
                        is RepositoryResult.Success -> {
                            val profileResult = personalProfileRepo.getPersonalProfile(true)
                            when (profileResult) {
                                is RepositoryResult.Fail -> {
                                    errorCode = profileResult.code
                                    errorMessage = profileResult.errorMessage
                                    _hasError.postValue(true)
                                }
                                is RepositoryResult.Success -> {
                                    eventsRepo.syncAllSavedEvents()
                                    _googleLoginSuccess.postValue(true)
                                }
                            }
                        }
                    }
                }
            } else {
                // No account or no ID token returned by Google sign-in
                errorCode = ERROR_GOOGLE_LOGIN
                _hasError.postValue(true)
            }
        } catch (e: ApiException) {
            // This path reports the Google sign-in error code together with the status message.
            errorCode = ERROR_GOOGLE_LOGIN
            errorMessage = "signInResult:failed code= ${e.statusCode}"
            _hasError.postValue(true)
        }
    }

    /**
     * Sends the token straight to loginWithFacebook. An auth failure also logs out of the Facebook
     * LoginManager session, but a profile failure does not.
     */
    fun handleFacebookLogin(token: String) {
        viewModelScope.launch {
            when (val authResult = authRepo.loginWithFacebook(token)) {
                is RepositoryResult.Fail -> {
                    errorCode = authResult.code
                    errorMessage = authResult.errorMessage
                    _hasError.postValue(true)
                    LoginManager.getInstance().logOut()
                }
                is RepositoryResult.Success -> {
                    when (val profileResult = personalProfileRepo.getPersonalProfile(true)) {
                        is RepositoryResult.Fail -> {
                            errorCode = profileResult.code
                            errorMessage = profileResult.errorMessage
                            _hasError.postValue(true)
                        }
                        is RepositoryResult.Success -> {
                            eventsRepo.syncAllSavedEvents()
                            _fbLoginSuccess.postValue(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Validation runs inside the coroutine. An invalid email posts both hasError and
     * passwordResetSuccess=false, so observers of both react. The email is trimmed only for the
     * request and is not stored.
     */
    fun resetPassword() {
        viewModelScope.launch {
            val email = email.value
            if (isValidEmail()) {
                when (val result = authRepo.resetPassword(email!!.trim())) {
                    is RepositoryResult.Fail -> {
                        errorCode = result.code
                        errorMessage = result.errorMessage
                        _hasError.postValue(true)
                    }
                    is RepositoryResult.Success -> {
                        _passwordResetSuccess.postValue(true)
                    }
                }
            } else {
                errorCode = ERROR_INVALID_EMAIL
                _hasError.postValue(true)
                _passwordResetSuccess.postValue(false)
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread, unlike the postValue calls made from
     * coroutines.
     */
    fun handleError() {
        _hasError.value = null
    }

    fun handleEmailLoginSuccess() {
        _emailLoginSuccess.value = null
    }

    fun handleFacebookLoginSuccess() {
        _fbLoginSuccess.value = null
    }

    fun handleGoogleLoginSuccess() {
        _googleLoginSuccess.value = null
    }

    fun handlePasswordSuccess() {
        _passwordResetSuccess.value = null
    }

    /**
     * Null or empty input fails before the regex runs. The whole string must match EMAIL_ADDRESS,
     * so leading or trailing spaces make it fail.
     */
    private fun isValidEmail(): Boolean =
        !(email.value.isNullOrEmpty()) && PatternsCompat.EMAIL_ADDRESS.matcher(email.value!!)
            .matches()

    /**
     * Cancels any login or reset coroutine still running, so no LiveData is posted after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
