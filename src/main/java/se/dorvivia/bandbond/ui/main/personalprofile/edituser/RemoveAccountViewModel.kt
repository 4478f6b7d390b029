/*
 * Deletes the account through PersonalProfileRepo and reports the outcome through two nullable
 * LiveData events, which the fragment consumes and then resets. On failure it posts an error text
 * built from the result's code and message. On success it logs out of Facebook, clears profiles,
 * cached activities, stored events, notifications and feed lists, and only then posts true.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

@HiltViewModel
class RemoveAccountViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo,
    private val activitiesRepo: ActivitiesRepo,
    private val feedRepo: FeedRepo,
    private val eventsRepo: EventsRepo
) : ViewModel() {

    private val _errorMessage: MutableLiveData<String?> = MutableLiveData()
    val errorMessage: LiveData<String?> get() = _errorMessage
    private val _removeAccountSuccess: MutableLiveData<Boolean?> = MutableLiveData()
    val removeAccountSuccess: LiveData<Boolean?> get() = _removeAccountSuccess

    /**
     * Read once when the view model is created, so later changes to the stored profile are not
     * seen here, and it may be null.
     */
    val profile: PersonalProfileModel? = personalProfileRepo.storedPersonalProfile.value

    /**
     * Setting null marks the success event as handled, so observers that attach later skip it.
     */
    fun handleRemoveAccountSuccess() {
        _removeAccountSuccess.value = null
    }

    override fun onCleared() {
        super.onCleared()

        viewModelScope.cancel()
    }

    /**
     * A null password is passed unchanged to deleteProfile; the fragment sends null for accounts
     * with an external sign-in.
     */
    fun removeAccount(password: String?) {
        viewModelScope.launch {
            when (val result = personalProfileRepo.deleteProfile(password)) {
                is RepositoryResult.Fail -> {
                    // postValue delivers the text to observers on the main thread, where the
                    // fragment shows it and then calls handleErrorMessage.
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    // Logged out from Facebook
                    LoginManager.getInstance().logOut()

                    // Delete all profile data
                    personalProfileRepo.clearProfiles()

                    // Clear all data
                    personalProfileRepo.clearAllStoredProfiles()
                    activitiesRepo.clearCachedActivities()
                    eventsRepo.removeAllStoredEvents()
                    eventsRepo.cancelAllNotifications()
                    feedRepo.clearAllLists()

                    // Posted after every cleanup call has returned, so the fragment navigates away
                    // only once local data is cleared.
                    _removeAccountSuccess.postValue(true)
                }
            }
        }
    }

    fun handleErrorMessage() {
        // Setting null marks the error as shown; the fragment's observer ignores null values.
        _errorMessage.value = null
    }

}
