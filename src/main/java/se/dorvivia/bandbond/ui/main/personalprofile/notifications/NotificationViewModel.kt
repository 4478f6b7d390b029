/*
 * Holds the notification settings for the profile screen: it fetches them from
 * PersonalProfileRepo, applies the user's toggles in memory and sends the list back on save. The
 * server settings live in one list. The event-reminder toggle is a separate entity whose value the
 * repository stores locally. Results reach the fragment through LiveData, and errors and save
 * success are one-shot values that the fragment clears through the handle methods.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.UserNotificationSettingsEntity
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import timber.log.Timber

/**
 * Same string as the key of the event-reminder entity built in fetchNotificationSettings.
 */
const val LOCAL_EVENT_REMINDER_KEY = "event-reminder"

@HiltViewModel
class NotificationViewModel @Inject constructor(private val personalProfileRepo: PersonalProfileRepo): ViewModel() {

    private val _errorMessage = MutableLiveData<String?>(null)
    private val _updatedNotificationSettingsSuccess = MutableLiveData<Boolean?>(null)
    /**
     * Starts as an empty list rather than null, so the fragment's observer hides the
     * custom-settings heading before the fetch completes.
     */
    private val _notificationSettingsList = MutableLiveData<List<UserNotificationSettingsEntity>?>(arrayListOf())
    private val _notificationEventReminder = MutableLiveData<UserNotificationSettingsEntity?>(null)
    val errorMessage: LiveData<String?>
        get() = _errorMessage
    val updatedNotificationSettingsSuccess: LiveData<Boolean?>
        get() = _updatedNotificationSettingsSuccess
    val notificationSettingsList: LiveData<List<UserNotificationSettingsEntity>?>
        get() = _notificationSettingsList
    val notificationEventReminder: LiveData<UserNotificationSettingsEntity?>
        get() = _notificationEventReminder

    fun updateUserNotifications(notifications: Boolean) {
        _notificationSettingsList.value?.let {
            //set all notifications to off if notifications button is off, get a reference of the list values
            if (!notifications) {
                var list = it
                list.forEach {
                    it.value = false
                }
            }

            viewModelScope.launch {
                when (val result = personalProfileRepo.updateUserNotificationSetting(userNotificationSettingsEntities = it)) {
                    is RepositoryResult.Fail ->
                        _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                    is RepositoryResult.Success -> {
                        //apply changes to the notification event reminder
                        Timber.d("store not event: ${_notificationEventReminder.value?.value}")
                        // Falls back to true when no reminder was fetched, which matches the
                        // default in handleEventNotificationClick.
                        personalProfileRepo.storeEventReminderNotificationValue(
                            _notificationEventReminder.value?.value ?: true)

                        _updatedNotificationSettingsSuccess.postValue(true)
                    }
                }
            }
        }
    }

    fun fetchNotificationSettings() {
        viewModelScope.launch {
            when (val result = personalProfileRepo.getUserNotificationSettings()) {
                is RepositoryResult.Fail ->
                    _errorMessage.postValue(createErrorMessage(result.code, "Fetching settings: ${result.errorMessage}"))
                is RepositoryResult.Success -> {
                    Timber.d("fetch event reminder notificatnin value : ${personalProfileRepo.getEventReminderNotificationValue()}")
                    // The reminder is set before the list is posted. It is a local entity built
                    // from the stored value and is not part of the fetched list.
                    _notificationEventReminder.value = UserNotificationSettingsEntity("event-reminder", "Create event reminders by default",
                        personalProfileRepo.getEventReminderNotificationValue())
                    _notificationSettingsList.postValue(result.value as List<UserNotificationSettingsEntity>)
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()

        viewModelScope.cancel()
    }

    /**
     * Setting null marks the error as handled, and the fragment's observer skips null.
     */
    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    fun handleUpdatedNotificationSettingsSuccess() {
        _updatedNotificationSettingsSuccess.value = null
    }

    /**
     * Only the value of the entry with a matching key changes. An unknown key is ignored, and no
     * new value is emitted either way, which is why the fragment redraws the adapter itself.
     */
    fun addSettings(notificationSettings: UserNotificationSettingsEntity) {
        _notificationSettingsList.value?.find {
            it.key == notificationSettings.key }?.also {
            it.value = notificationSettings.value
        }
    }

    /**
     * Flips the reminder and emits a new copy, so true becomes false. With no reminder yet, copy
     * on null leaves it null and nothing changes.
     */
    fun handleEventNotificationClick() {
        val currentNotificationSetting = _notificationEventReminder.value
        val currentNotificationSettingValue = currentNotificationSetting?.value ?:  true
        Timber.d("current selection: ${currentNotificationSettingValue}")
        _notificationEventReminder.value = currentNotificationSetting?.copy(value = !currentNotificationSettingValue)
    }


}
