/*
 * Runs the splash screen's startup checks. It reads the stored JWT and refresh tokens from shared
 * preferences, renews the JWT after a one-second pause, fetches the personal profile and looks up
 * the ongoing festival id. Renewal and profile results reach observers through LiveData, and the
 * profile result is reset to null once handled. A counter limits retries, and clearCaches wipes
 * the repositories and the stored login keys.
 */
package se.dorvivia.bandbond.ui

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val sharedPreferences: SharedPreferences,
    private val activitiesRepo: ActivitiesRepo,
    private val feedRepo: FeedRepo,
    private val eventsRepo: EventsRepo
): ViewModel() {

    /**
     * Counts attempts used by shouldTryAgain; setTryCounter can reset or restore it.
     */
    private var tryCounter = 0
    private val _refreshJwtResult = MutableLiveData<RepositoryResult<*>>()
    val refreshJwtResult: LiveData<RepositoryResult<*>>
    get() = _refreshJwtResult

    /**
     * Null means no unhandled result; true or false is held after a fetch until
     * handleFetchUserProfile clears it.
     */
    private val _fetchUserProfileSuccess = MutableLiveData<Boolean?>(null)
    val fetchUserProfileSuccess: LiveData<Boolean?>
    get() = _fetchUserProfileSuccess

    /**
     * Stays -1 until checkOngoingFestival assigns the repository's answer.
     */
    var festivalId: Long = -1

    fun checkOngoingFestival() {
        // Blocks the caller until the ongoing festival id is known
        runBlocking {
            festivalId = eventsRepo.checkIfOngoingFestival()
        }
    }

    fun refreshJwtToken() {
        viewModelScope.launch {
            // The one-second wait always runs before the renewal call.
            delay(1000)
            val authToken = authRepo.renewJwtToken()
            // Posts the result whether it succeeded or failed, so the observer must branch on its
            // type.
            _refreshJwtResult.postValue(authToken)
        }
    }

    fun getTryCounter(): Int {
        return tryCounter
    }

    fun setTryCounter(tryCounterValue: Int) {
        tryCounter = tryCounterValue
    }

    fun getUserProfile() {
        viewModelScope.launch {
            val profile = personalProfileRepo.getPersonalProfile(true)
            // A result that is neither Success nor Fail posts nothing, so the value stays null.
            if (profile is RepositoryResult.Success) {
                _fetchUserProfileSuccess.postValue(true)
            } else if (profile is RepositoryResult.Fail) {
                _fetchUserProfileSuccess.postValue(false)
            }
        }
    }

    fun handleFetchUserProfile() {
        // Setting value directly must happen on the main thread, unlike postValue.
        _fetchUserProfileSuccess.value = null
    }

    fun hasJwtToken(): Boolean {
        val token = sharedPreferences.getString("jwt-token", null)
        // A missing key gives false, and so does a blank string.
        token ?: return false
        return token.isNotBlank()
    }

    fun getJwtToken(): String? {
        return sharedPreferences.getString("jwt-token", null)
    }

    fun hasRenewToken(): Boolean {
        val renewToken = sharedPreferences.getString("refresh-token", null)
        renewToken ?: return false
        return renewToken.isNotBlank()
    }

    fun getRefreshToken(): String? {
        return sharedPreferences.getString("refresh-token", null)
    }

    fun shouldTryAgain(): Boolean {
        // Increments before comparing: starting from 0, calls one through ten return true and the
        // eleventh returns false, while the counter keeps growing.
        tryCounter++
        return if (tryCounter <= 10) {
            true
        } else {
            false
        }
    }

    fun clearCaches() {
        // Steps run in order in one coroutine, so if an earlier call throws, the later steps,
        // including removing the preference keys, do not run.
        viewModelScope.launch {
            LoginManager.getInstance().logOut()
            personalProfileRepo.clearProfiles()
            personalProfileRepo.clearAllStoredProfiles()
            activitiesRepo.clearCachedActivities()
            feedRepo.clearAllLists()
            // apply writes in the background; once the keys are removed, hasJwtToken and
            // hasRenewToken return false.
            sharedPreferences
                .edit()
                .remove("refresh-token")
                .remove("jwt-token")
                .remove("Profile-ID")
                .remove("Profile-Type")
                .remove("anonymous")
                .remove("stored-type")
                .apply()
        }
    }

}
