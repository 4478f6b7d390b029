/*
 * Backs an event detail screen: it loads one event by id, pages through the posts attached to it,
 * saves or unsaves the event, manages its local notifications, and likes, reports or deletes posts
 * and mutes their authors. Each repository call runs in viewModelScope. On failure it writes
 * errorMessage first and then posts a code to errorCode, so an observer reading the message sees
 * the matching text; handleError clears the code. One-shot outcomes such as a report or a mute are
 * nullable LiveData that the screen resets through the matching handle method. Paging, saving and
 * notification calls read the event from _eventModel, so they do nothing useful until
 * fetchEventById has delivered it.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.PaginationKeyStore
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.utils.DateHelper
import timber.log.Timber

/**
 * Four repositories are injected: events for the event and its notifications, feed for posts,
 * personal profile for video settings, and profile for muting.
 */
class DetailedEventViewModel @Inject constructor(
    private val eventsRepo: EventsRepo,
    private val feedRepo: FeedRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val profileRepo: ProfileRepo
) : ViewModel() {

    /**
     * Null until the first fetch; afterwards it mirrors the server's saved flag and changes only
     * after a save or remove request succeeds.
     */
    private val _savedEvent = MutableLiveData<Boolean?>(null)
    val savedEvent: LiveData<Boolean?> get() = _savedEvent

    /**
     * Computed once per fetch in checkCanManageNotifications and not refreshed as time passes.
     */
    var canManageNotifications = false
        private set

    /**
     * Null means no page has been loaded yet; getNextPostForEvent relies on this to choose between
     * replacing the list and appending to it.
     */
    private val _eventPostList = MutableLiveData<MutableList<PostRemoteEntity>?>(null)
    val eventPostList: LiveData<MutableList<PostRemoteEntity>?> get() = _eventPostList

    private val _eventModel = MutableLiveData<EventModel?>(null)
    val eventModel: LiveData<EventModel?> get() = _eventModel

    /**
     * Codes are the repository's code, 0 when it gives none, and -1 for a null post page or a
     * failed mute without a code.
     */
    private val _errorCode = MutableLiveData<Int?>(null)
    val errorCode: LiveData<Int?> get() = _errorCode
    var errorMessage = ""

    private val _itemRemoved = MutableLiveData<Int?>(null)
    val itemRemoved: LiveData<Int?> get() = _itemRemoved

    private val _postReportSuccess = MutableLiveData<Boolean?>(null)
    val postReportSuccess: LiveData<Boolean?> get() = _postReportSuccess
    private val _postDeleteFailed = MutableLiveData<Boolean?>(null)
    val postDeleteFailed: LiveData<Boolean?> get() = _postDeleteFailed
    /**
     * Blocks overlapping page requests; every branch that finishes a request resets it.
     */
    private var isLoading = false
    /**
     * Holds the next and previous cursors; a next key of "end" stops further paging.
     */
    private val eventKeyStore = PaginationKeyStore(null, null)

    /**
     * On success the notification checks receive the fetched event directly, because the value
     * posted to _eventModel may not be delivered yet.
     */
    fun fetchEventById(id: Long) {
        viewModelScope.launch {
            val result = eventsRepo.getEventById(id)
            if (result is RepositoryResult.Fail) {
                errorMessage = result.errorMessage ?: "Unknown error"
                _errorCode.postValue(result.code ?: 0)
            } else if (result is RepositoryResult.Success) {
                // Assumes a Success from getEventById always carries an EventModel.
                val event = result.value as EventModel
                _savedEvent.postValue(event.saved)
                _eventModel.postValue(event)
                checkIfEventHasNotifications(event.id)
                checkCanManageNotifications(event)
            }
        }
    }

    fun handleError() {
        _errorCode.value = null
    }

    /**
     * Does nothing while a page is loading, after the last page, or before an event is loaded.
     */
    fun getNextPostForEvent() {
        // "end" marks that there are no more pages to load
        if (eventKeyStore.nextKey == "end") return
        if (isLoading) return
        _eventModel.value?.id?.let { id ->
            isLoading = true
            viewModelScope.launch {
                // Requests pages of 20 posts, using the stored next cursor, which is null for the
                // first page.
                val result = feedRepo.getFeedForEventById(id, eventKeyStore.nextKey, null, 20)
                if (result is RepositoryResult.Fail) {
                    errorMessage = result.errorMessage ?: "Unknown error loading posts"
                    _errorCode.postValue(result.code ?: 0)
                    isLoading = false
                } else if (result is RepositoryResult.Success) {
                    if (result.value == null) {
                        errorMessage = "Post value was null"
                        _errorCode.postValue(-1)
                        isLoading = false
                        return@launch
                    }
                    @Suppress("UNCHECKED_CAST")
                    val value = result.value as ListResponseEntity<PostRemoteEntity>
                    val nextKey = value.pagination.next
                    // The key becomes "end" if the server repeats the stored key, returns an empty
                    // list or gives no next key. For example, a stored key "abc" that comes back
                    // as "abc" ends paging instead of loading the same page forever.
                    val actualKey = if (nextKey != eventKeyStore.nextKey &&
                        value.list.isNotEmpty() &&
                        nextKey != null
                    ) {
                        nextKey
                    } else "end"

                    eventKeyStore.storeNextKey(actualKey)
                    eventKeyStore.storePrevKey(value.pagination.previous)

                    // The first page replaces the null list.
                    if (_eventPostList.value == null) {
                        _eventPostList.postValue(value.list.toMutableList())
                    } else if (value.list.isEmpty() && actualKey == "end") {
                        if (value.list.isEmpty() && _eventPostList.value != null) {
                            _eventPostList.postValue(_eventPostList.value)
                        }
                    } else {
                        // Appends in place to the same MutableList instance, so observers receive
                        // the same object reference with more items.
                        val current = _eventPostList.value
                        current?.addAll(value.list)
                        _eventPostList.value = current
                        _eventPostList.postValue(current)
                    }
                    isLoading = false
                }
            }
        }
    }

    /**
     * Like and unlike failures only record errorMessage; no code is posted, so the screen is not
     * notified.
     */
    fun likePost(post: PostRemoteEntity) {
        viewModelScope.launch {
            val result = feedRepo.likePostById(post)
            if (result is RepositoryResult.Fail) {
                errorMessage = result.errorMessage ?: "Unknown error"
            }
        }
    }

    fun unlikePost(post: PostRemoteEntity) {
        viewModelScope.launch {
            val result = feedRepo.unlikePostById(post)
            if (result is RepositoryResult.Fail) {
                errorMessage = result.errorMessage ?: "Unknown error"
            }
        }
    }

    /**
     * Both settings are read synchronously and unwrapped from the repository's Success result.
     */
    fun getNeverAutoPlayVideosSetting(): Boolean =
        (personalProfileRepo.getNeverAutoPlaySettings() as RepositoryResult.Success).value

    fun autoPlayVideosOverCell(): Boolean =
        (personalProfileRepo.getAutoPlayCellSettings() as RepositoryResult.Success).value

    fun handlePostReport() {
        _postReportSuccess.value = null
    }

    fun handleDeletePostSuccess() {
        _itemRemoved.value = null
    }

    /**
     * Chooses by the current saved flag. The notification flag flips at once, but savedEvent flips
     * only when the request succeeds. For example, with saved true, a remove request is launched
     * and hasActiveNotifications becomes false immediately.
     */
    fun updateEventSave() {
        if (_savedEvent.value == true) {
            removeSavedEvent()
            _hasActiveNotifications = false
        } else {
            saveEvent()
            _hasActiveNotifications = true
        }
    }

    fun reportPostById(postId: Long, reason: String) {
        viewModelScope.launch {
            val result = feedRepo.reportPostById(postId, reason)
            if (result is RepositoryResult.Fail) {
                errorMessage = result.errorMessage ?: "Unknown error"
                _errorCode.postValue(result.code ?: 0)
            } else if (result is RepositoryResult.Success) {
                _postReportSuccess.postValue(true)
            }
        }
    }

    /**
     * On success it removes the first post with a matching id from the current list in place. If
     * no posts are loaded, the value is set to null again.
     */
    fun deletePostById(postId: Long) {
        viewModelScope.launch {
            val result = feedRepo.deletePostById(postId)
            if (result is RepositoryResult.Fail) {
                errorMessage = result.errorMessage ?: "Unknown error"
                _errorCode.postValue(result.code ?: 0)
                _postDeleteFailed.postValue(true)
            } else if (result is RepositoryResult.Success) {
                val currentList = _eventPostList.value
                currentList?.let {
                    val itemToRemove = currentList.find {
                        it.id == postId
                    }

                    itemToRemove?.let {
                        currentList.remove(itemToRemove)
                    }
                }
                _eventPostList.value = currentList
            }
        }
    }

    /**
     * Returns without a request if no event is loaded.
     */
    private fun removeSavedEvent() {
        viewModelScope.launch {
            val event = _eventModel.value ?: return@launch
            val result = eventsRepo.removeSavedEventById(event.id)
            if (result is RepositoryResult.Fail) {
                errorMessage = result.errorMessage ?: "Could not remove saved event"
                _errorCode.postValue(result.code ?: 0)
            } else if (result is RepositoryResult.Success) {
                _savedEvent.postValue(false)
            }
        }
    }

    /**
     * Sends the event's display fields along with its id, so the repository has them for the saved
     * record.
     */
    private fun saveEvent() {
        viewModelScope.launch {
            val event = _eventModel.value ?: return@launch
            val result = eventsRepo.saveEventById(
                id = event.id,
                image = event.image,
                titleAlt = event.titleAlt,
                startTime = event.startTime,
                type = event.type
            )
            if (result is RepositoryResult.Fail) {
                errorMessage = result.errorMessage ?: "Could not save event"
                _errorCode.postValue(result.code ?: 0)
            } else if (result is RepositoryResult.Success) {
                _savedEvent.postValue(true)
            }
        }
    }

    /**
     * A plain Boolean rather than LiveData, so the screen must read it instead of observing it.
     */
    private var _hasActiveNotifications = false
    val hasActiveNotifications: Boolean get() = _hasActiveNotifications

    private fun checkIfEventHasNotifications(id: Long) {
        // Runs synchronously on the caller's thread.
        _hasActiveNotifications = eventsRepo.checkIfEventByIdHasNotifications(id)
        Timber.d("has active notifications: $_hasActiveNotifications")
    }

    /**
     * For a "show", notifications can be managed until 10 minutes (600,000 ms) before the local
     * start time. For example, a show at 20:00 allows changes until 19:50. For a release or any
     * other type, the cutoff is the start time itself. A start time that fails to convert yields
     * -1, and so does a negative show cutoff; since currentTime is never at or below -1,
     * management is then disabled.
     */
    private fun checkCanManageNotifications(event: EventModel) {
        val currentTime = Calendar.getInstance().timeInMillis
        val eventTime = when (event.type) {
            "show" -> DateHelper.convertUtcTimeToLocalTimeDate(event.startTime)
                ?.time?.minus(1000 * 60 * 10)?.takeIf {
                        schedulingTime -> schedulingTime >= 0
                } ?: -1
            "release" -> DateHelper.convertUtcTimeToLocalTimeDate(event.startTime)
                ?.time
            else -> DateHelper.convertUtcTimeToLocalTimeDate(event.startTime)?.time
        } ?: -1

        canManageNotifications = currentTime <= eventTime
    }

    /**
     * Schedules the notifications through the repository and sets the flag without checking any
     * result.
     */
    fun addNotification() {
        val event = _eventModel.value
        if (event == null) {
            errorMessage = "Could not add notification. Event was null"
            _errorCode.postValue(0)
        } else {
            eventsRepo.createLocalNotifications(
                id = event.id,
                type = event.type,
                image = event.image,
                titleAlt = event.titleAlt,
                startTime = event.startTime
            )

            _hasActiveNotifications = true
        }
    }

    fun removeNotification() {
        val event = _eventModel.value
        if (event == null) {
            errorMessage = "Could not remove notification. Event was null"
            _errorCode.postValue(0)
        } else {
            eventsRepo.removeNotification(event.id)
            _hasActiveNotifications = false
        }
    }

    /**
     * Resets both cursors so the next getNextPostForEvent starts again from the first page and
     * replaces the list.
     */
    fun clearPosts() {
        eventKeyStore.apply {
            nextKey = null
            prevKey = null
        }
        _eventPostList.value = null
    }

    /**
     * A null user is ignored. The error text is built by createErrorMessage from the code and the
     * repository's message.
     */
    fun muteProfile(user: ShallowProfileRemoteEntity?) {
        user ?: return
        viewModelScope.launch {
            val result = profileRepo.muteUser(user)
            if (result is RepositoryResult.Fail) {
                errorMessage = createErrorMessage(
                    result.code,
                    result.errorMessage ?: "Error blocking profile"
                )
                _errorCode.postValue(result.code ?: -1)
            } else if (result is RepositoryResult.Success) {
                _muteSuccess.postValue(true)
            }
        }
    }

    /**
     * Set to true after a successful mute; handleMuteSuccess clears it so the result is handled
     * once.
     */
    private val _muteSuccess = MutableLiveData<Boolean?>(null)
    val muteSuccess: LiveData<Boolean?> get() = _muteSuccess
    fun handleMuteSuccess() {
        _muteSuccess.value = null
    }
}
