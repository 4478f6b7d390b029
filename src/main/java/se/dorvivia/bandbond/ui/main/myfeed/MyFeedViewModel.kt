/*
 * Backs the personal feed screen by passing like, unlike, report, delete, mute and paging requests
 * to the feed, personal profile and profile repositories from coroutines in viewModelScope. Each
 * call turns the repository's RepositoryResult into LiveData signals for the screen to observe.
 * Failures store a text in errorMessage before posting a signal, so observers can read the
 * matching message. One-shot signals start as null, are set through postValue, and go back to null
 * when the screen calls the matching handle method. Page loading and refreshing share the
 * isLoading flag and the spinner LiveData.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo

@ExperimentalPagingApi
class MyFeedViewModel @Inject constructor(
    private val feedRepo: FeedRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val profileRepo: ProfileRepo,
) : ViewModel() {

    var hasPassedToFestival = false

    /**
     * Blocks a second page load or a plain refresh from starting while one is still running; only
     * the Success and Fail branches of those two methods clear it.
     */
    private var isLoading = false
    /**
     * Null means no pending event; the screen resets these signals through the handle methods so
     * an observer does not react to the same event twice.
     */
    private val _errorCode: MutableLiveData<Int?> = MutableLiveData(null)
    private val _likePostSuccess: MutableLiveData<Boolean?> = MutableLiveData(null)
    private val _unlikePostFailed: MutableLiveData<Boolean?> = MutableLiveData(null)
    private val _postReportSuccess: MutableLiveData<Boolean?> = MutableLiveData(null)
    private val _postDeleteFailed: MutableLiveData<Boolean?> = MutableLiveData(null)
    private val _postDbClear: MutableLiveData<Boolean?> = MutableLiveData(null)
    var errorMessage: String = ""
        private set

    val errorCode: LiveData<Int?>
        get() = this._errorCode
    val likePostSuccess: LiveData<Boolean?>
        get() = this._likePostSuccess

    val unlikePostFailed: LiveData<Boolean?>
        get() = this._unlikePostFailed
    val postReportSuccess: LiveData<Boolean?>
        get() = this._postReportSuccess
    val postDeleteFailed: LiveData<Boolean?>
        get() = this._postDeleteFailed
    val postDbClear: LiveData<Boolean?>
        get() = this._postDbClear

    /**
     * The repository's own store is exposed directly, so pages added or refreshed by the
     * repository appear here without copying.
     */
    val feed: LiveData<MutableList<PostRemoteEntity>> =
        feedRepo.myFeedListStore

    val itemRemoved: MutableLiveData<Int?> =
        feedRepo.itemRemoved

    private val _muteSuccess: MutableLiveData<Boolean?> = MutableLiveData(null)
    val muteSuccess: LiveData<Boolean?> = _muteSuccess

    private val _isLoadingSpinnerActive = MutableLiveData(false)
    val isLoadingSpinnerActive: LiveData<Boolean> = _isLoadingSpinnerActive

    /**
     * Fail posts false with its message and Success posts true, both on likePostSuccess.
     */
    fun likePost(post: PostRemoteEntity) {
        viewModelScope.launch {
            val result = feedRepo.likePostById(post)
            if (result is RepositoryResult.Fail) {
                errorMessage = (result as RepositoryResult.Fail).errorMessage ?: "Unknown error"
                _likePostSuccess.postValue(false)
            } else if (result is RepositoryResult.Success) {
                _likePostSuccess.postValue(true)
            }
        }
    }

    fun unlikePost(post: PostRemoteEntity) {
        viewModelScope.launch {
            val result = feedRepo.unlikePostById(post)
            if (result is RepositoryResult.Fail) {
                errorMessage = (result as RepositoryResult.Fail).errorMessage ?: "Unknown error"
                _unlikePostFailed.postValue(true)
            } else if (result is RepositoryResult.Success) {
                _likePostSuccess.postValue(true)
            }
        }
    }

    fun handleErrorCode() {
        // Uses setValue rather than postValue, so this and the other handle methods must be called
        // on the main thread.
        this._errorCode.value = null
    }

    fun handlePostReport() {
        this._postReportSuccess.value = null
    }

    fun reportPostById(postId: Long, reason: String) {
        viewModelScope.launch {
            val result = feedRepo.reportPostById(postId, reason)
            if (result is RepositoryResult.Fail) {
                errorMessage = (result as RepositoryResult.Fail).errorMessage ?: "Unknown error"
                // A missing error code becomes 0 here, while loading, refreshing and muting use
                // -1.
                _errorCode.postValue(result.code ?: 0)
            } else if (result is RepositoryResult.Success) {
                _postReportSuccess.postValue(true)
            }
        }
    }

    /**
     * Only failure is signalled here, on both errorCode and postDeleteFailed; success
     * acknowledgment is passed to the repository through handleDeletePostSuccess.
     */
    fun deletePostById(postId: Long) {
        viewModelScope.launch {
            val result = feedRepo.deletePostById(postId)
            if (result is RepositoryResult.Fail) {
                errorMessage = (result as RepositoryResult.Fail).errorMessage ?: "Unknown error"
                _errorCode.postValue(result.code ?: 0)
                _postDeleteFailed.postValue(true)
            }
        }
    }

    fun autoPlayVideosOverCell(): Boolean {
        // Reads the stored setting by casting the repository result to Success and returning its
        // value.
        return (personalProfileRepo.getAutoPlayCellSettings() as RepositoryResult.Success).value
    }

    fun getNeverAutoPlayVideosSetting(): Boolean {
        return (personalProfileRepo.getNeverAutoPlaySettings() as RepositoryResult.Success).value
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running in viewModelScope when the view model is
        // destroyed.
        viewModelScope.cancel()
    }

    /**
     * Spinner choice, for example: with 10 posts already stored and useSpinner false, no spinner
     * is posted; with an empty or null store, or with useSpinner true, the spinner is shown before
     * the request starts.
     */
    fun getNewFeedPage(useSpinner: Boolean = false) {
        if (this.isLoading) return
        this.isLoading = true

        // Show the spinner when there is nothing to display yet or when asked to
        if (!feedRepo.myFeedListStore.value.isNullOrEmpty() && !useSpinner) {

        } else {
            _isLoadingSpinnerActive.postValue(true)
        }

        viewModelScope.launch {
            val result = feedRepo.getNextMyFeedPage()
            if (result is RepositoryResult.Success) {
                isLoading = false
            } else if (result is RepositoryResult.Fail) {
                isLoading = false
                errorMessage = (result as RepositoryResult.Fail).errorMessage ?: "Unknown feed error"
                _errorCode.postValue(result.code ?: -1)
            }
            // Hidden after either outcome, so a failed page load does not leave the spinner
            // visible.
            _isLoadingSpinnerActive.postValue(false)
        }
    }

    fun refreshMyFeed(force: Boolean = false) {
        // Passing force skips the guard, so a refresh can start while a page load is running; both
        // then clear the same flag when they end.
        if (this.isLoading && !force) return
        this.isLoading = true
        viewModelScope.launch {
            // Unlike getNewFeedPage, the spinner is always shown here, and it is posted from
            // inside the coroutine.
            _isLoadingSpinnerActive.postValue(true)
            val result = feedRepo.refreshMyFeed()
            if (result is RepositoryResult.Success) {
                isLoading = false
            } else if (result is RepositoryResult.Fail) {
                isLoading = false
                errorMessage = (result as RepositoryResult.Fail).errorMessage ?: "Error on refresh"
                _errorCode.postValue(result.code ?: -1)
            }
            _isLoadingSpinnerActive.postValue(false)
        }
    }

    fun getFullFeed(): List<PostRemoteEntity> {
        // Returns the current contents of the store, or a new empty list if the store holds no
        // value yet.
        return feedRepo.myFeedListStore.value ?: mutableListOf()
    }

    fun handleDeletePostSuccess() {
        feedRepo.handleDeletePostSuccess()
    }

    fun handleMuteSuccess() {
        _muteSuccess.value = null
    }

    fun muteProfile(user: ShallowProfileRemoteEntity?) {
        // A null user does nothing; on success the feed refresh is called, and its result is not
        // checked, before muteSuccess is posted.
        user?.let {
            viewModelScope.launch {
                val result = profileRepo.muteUser(user)
                if (result is RepositoryResult.Fail) {
                    errorMessage = (result as RepositoryResult.Fail).errorMessage ?: "Error blocking profile"
                    _errorCode.postValue(result.code ?: -1)
                } else if (result is RepositoryResult.Success) {
                    feedRepo.refreshMyFeed()
                    _muteSuccess.postValue(true)
                }
            }
        }
    }

}
