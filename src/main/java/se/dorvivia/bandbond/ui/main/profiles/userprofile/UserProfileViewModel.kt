/*
 * Holds the state of a user profile screen: it loads a profile by id, follows or unfollows it,
 * mutes it or reports it, and publishes each outcome through LiveData. fetchUserById must succeed
 * before any other action, because it sets the lateinit userProfile that every other action reads.
 * The success and error LiveData behave as one-shot events: the observer reacts to a value, then
 * calls the matching handle method to reset it to null. Each action runs in its own viewModelScope
 * coroutine and publishes results with postValue.
 */
package se.dorvivia.bandbond.ui.main.profiles.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.remote.entities.ProfileFollowEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class UserProfileViewModel @Inject constructor(
    private val profileRepo: ProfileRepo,
    private val feedRepo: FeedRepo
) : ViewModel() {

    /**
     * null means no result yet; true is posted only after userProfile has been assigned, so
     * observers can read userProfile once they see it.
     */
    private val _fetchUserSuccess = MutableLiveData<Boolean>(null)
    val fetchUserSuccess: LiveData<Boolean>
        get() = _fetchUserSuccess

    private val _errorMessage = MutableLiveData<String>(null)
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _isFollowing = MutableLiveData<Boolean>(null)
    val isFollowing: LiveData<Boolean>
        get() = _isFollowing

    private val _reportSuccess = MutableLiveData<Boolean>(null)
    val reportSuccess: LiveData<Boolean>
        get() = _reportSuccess

    lateinit var userProfile: UserProfile
    var lastSelectedTabPos: Int = 0
    /**
     * Stays -1 until a fetch succeeds, then holds the id returned by getActiveUserId.
     */
    var currentProfileId = -1L

    fun fetchUserById(userId: Long) {
        viewModelScope.launch {
            val res = profileRepo.getUserProfileById(userId)
            // A failure with no code and no message posts "-1 Unknown Error".
            when (res) {
                is RepositoryResult.Fail -> _errorMessage.postValue("${res.code
                    ?: -1} ${res.errorMessage ?: "Unknown Error"}")
                is RepositoryResult.Success -> {
                    currentProfileId = profileRepo.getActiveUserId()
                    userProfile = res.value as UserProfile
                    _fetchUserSuccess.postValue(true)
                    _isFollowing.postValue(userProfile.isFollowing)
                }
            }
        }
    }

    fun setFollow() {
        viewModelScope.launch {
            val followEntity = FollowRequestEntity(
                null, null, listOf(ProfileFollowEntity(userProfile.id))
            )

            val res = profileRepo.follow(followEntity)
            when(res) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue("${res.code ?: -1} ${res.errorMessage ?: "Unknown error"}")
                    // On failure the observed follow state is set back to not following.
                    _isFollowing.postValue(false)
                }
                is RepositoryResult.Success -> {
                    // The safe call leaves a null follower count as null; otherwise a count of 10
                    // becomes 11.
                    userProfile.numFollowers = userProfile.numFollowers?.plus(1)
                    userProfile.isFollowing = true
                    _isFollowing.postValue(true)
                }
            }
        }
    }

    fun setUnFollow() {
        viewModelScope.launch {
            val res = profileRepo.stopFollowingUserById(userProfile.id)
            when(res) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue("${res.code ?: -1} ${res.errorMessage ?: "Unknown error"}")
                    // On failure the observed state is set back to following, the opposite of the
                    // attempted change.
                    _isFollowing.postValue(true)
                }
                is RepositoryResult.Success -> {
                    userProfile.numFollowers = userProfile.numFollowers?.minus(1)
                    userProfile.isFollowing = false
                    _isFollowing.postValue(false)
                }
            }
        }
    }

    fun muteProfile() {
        viewModelScope.launch {
            val res = profileRepo.muteUser(userProfile)
            when(res) {
                is RepositoryResult.Fail -> _errorMessage.postValue(createErrorMessage(res.code, res.errorMessage))
                is RepositoryResult.Success -> {
                    // fetchUserById starts its own coroutine, so removing this user's posts from
                    // the feed repository does not wait for the refetch to finish.
                    fetchUserById(userProfile.id)
                    feedRepo.removePostsByUser(userProfile.id)
                }
            }
        }
    }

    fun reportUserProfile(reason: String) {
        viewModelScope.launch {
            val res = profileRepo.reportUserById(userProfile.id, reason)
            when(res) {
                is RepositoryResult.Fail -> _errorMessage.postValue(createErrorMessage(res.code, res.errorMessage))
                is RepositoryResult.Success -> _reportSuccess.postValue(true)
            }
        }
    }

    fun handleReportSuccess() {
        // These handlers assign value instead of calling postValue, so they must be called on the
        // main thread; setting null keeps a re-delivered true from firing again.
        _reportSuccess.value = null
    }

    fun handleFetchedUser() {
        _fetchUserSuccess.value = null
    }

    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
