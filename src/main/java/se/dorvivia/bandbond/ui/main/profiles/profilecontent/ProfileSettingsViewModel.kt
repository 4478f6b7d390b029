/*
 * Backs the profile settings screen. signOut logs the user out through the auth repository and the
 * Facebook LoginManager, then wipes local profile, event, activity and feed data. When it
 * finishes, it posts true to logoutSuccess. Each nullable LiveData acts as a one-shot signal that
 * the screen resets to null through the matching handle method.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.facebook.login.LoginManager

import javax.inject.Inject

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo

class ProfileSettingsViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val activitiesRepo: ActivitiesRepo,
    private val feedRepo: FeedRepo,
    private val eventsRepo: EventsRepo,
) : ViewModel() {

    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?> = _errorMessage

    private val _logoutSuccess = MutableLiveData<Boolean?>(null)
    val logoutSuccess: LiveData<Boolean?> = _logoutSuccess

    /**
     * The steps run one after another inside a single coroutine. If any step throws, the remaining
     * clearing and the success signal are skipped.
     */
    fun signOut() {
        viewModelScope.launch {
            authRepo.logout()
            LoginManager.getInstance().logOut()
            personalProfileRepo.clearProfiles()
            personalProfileRepo.clearAllStoredProfiles()
            personalProfileRepo.clearSharedPrefs()
            eventsRepo.cancelAllNotifications()
            eventsRepo.removeAllStoredEvents()
            activitiesRepo.clearCachedActivities()
            feedRepo.clearAllLists()
            // postValue hands the value to the main thread, so posting from inside the coroutine
            // works.
            _logoutSuccess.postValue(true)
        }
    }

    fun handleErrorMessage() {
        _errorMessage.value = null // Reset the error message
    }

    /**
     * Call this after reacting, so that a re-attached observer does not run the logout handling
     * again.
     */
    fun handleLogoutSuccess() {
        _logoutSuccess.value = null // Reset the logout success flag
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Clears only cached activities, on the caller's thread, without signing out.
     */
    fun clearAllCachedActivities() {
        activitiesRepo.clearCachedActivities()
    }
}
