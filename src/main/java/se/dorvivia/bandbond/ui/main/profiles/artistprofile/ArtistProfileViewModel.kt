/*
 * Backs an artist profile screen. It loads one artist through ProfileRepo, then lets the user
 * follow, unfollow, report or mute that artist, with each call running in viewModelScope and
 * posting its outcome to LiveData. Every action after loading reads the lateinit artistProfile, so
 * fetchArtistById must have succeeded first. Fetch, report and error LiveData act as one-shot
 * events: the screen observes them, then calls the matching handle method to reset them to null.
 */
package se.dorvivia.bandbond.ui.main.profiles.artistprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.remote.entities.ProfileFollowEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class ArtistProfileViewModel @Inject constructor(
    private val profileRepo: ProfileRepo,
    private val personalProfileRepo: PersonalProfileRepo,
    private val feedRepo: FeedRepo
) : ViewModel() {

    /**
     * Assigned only on a successful fetch. Reading it earlier throws
     * UninitializedPropertyAccessException, which setFollow, setUnFollow, reportArtistProfile and
     * muteProfile would all hit.
     */
    lateinit var artistProfile: ArtistProfile
    /**
     * Stays -1 until a successful fetch stores the active user's id.
     */
    var currentProfileId: Long = -1L

    /**
     * Null means no pending event. True is posted after a fetch, and handleFetchedArtist clears
     * it.
     */
    private val _fetchArtistSuccess = MutableLiveData<Boolean?>(null)
    val fetchArtistSuccess: LiveData<Boolean?>
        get() = _fetchArtistSuccess

    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    private val _isFollowing = MutableLiveData<Boolean?>(null)
    val isFollowing: LiveData<Boolean?>
        get() = _isFollowing

    private val _reportSuccess = MutableLiveData<Boolean?>(null)
    val reportSuccess: LiveData<Boolean?>
        get() = _reportSuccess


    fun fetchArtistById(artistId: Long) {
        viewModelScope.launch {
            when (val repoResponse = profileRepo.getArtistById(artistId)) {
                is RepositoryResult.Fail -> {
                    // Joins code and message with a space, so a failure carrying neither shows as
                    // "-1 Unknown Error".
                    _errorMessage.postValue(
                        "${repoResponse.code ?: -1} ${repoResponse.errorMessage ?: "Unknown Error" }"
                    )
                }
                is RepositoryResult.Success -> {
                    currentProfileId = profileRepo.getActiveUserId()
                    // Throws ClassCastException if the repository returns some other profile type
                    // for this id.
                    artistProfile = repoResponse.value as ArtistProfile
                    _fetchArtistSuccess.postValue(true)
                    // Kept as separate LiveData so the follow state outlives the cleared fetch
                    // event and can be flipped by follow calls.
                    _isFollowing.postValue(artistProfile.isFollowing)
                }
            }
        }
    }

    fun setFollow() {
        viewModelScope.launch {
            // Only the artists list is filled; bands and users are sent as null.
            val request = FollowRequestEntity(bands = null, artists = listOf(ProfileFollowEntity(artistProfile.id)), users = null)
            when (val repoResult = profileRepo.follow(request)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue("${repoResult.code ?: -1} ${repoResult.errorMessage ?: "Unknown error"}")
                    // Posts the prior state back so the follow control reverts to not following.
                    _isFollowing.postValue(false)
                }
                is RepositoryResult.Success -> {
                    // Adjusts the cached count locally instead of refetching, so 10 becomes 11. A
                    // null count stays null.
                    artistProfile.numFollowers = artistProfile.numFollowers?.plus(1)
                    artistProfile.isFollowing = true
                    _isFollowing.postValue(true)
                }
            }
        }
    }

    fun setUnFollow() {
        viewModelScope.launch {
            when (val repoResult = profileRepo.stopFollowingArtistById(artistProfile.id)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue("${repoResult.code ?: -1} ${repoResult.errorMessage ?: "Unknown error"}")
                    // Reverts the control to following, mirroring the failure path in setFollow.
                    _isFollowing.postValue(true)
                }
                is RepositoryResult.Success -> {
                    artistProfile.numFollowers = artistProfile.numFollowers?.minus(1)
                    artistProfile.isFollowing = false
                    _isFollowing.postValue(false)
                }
            }
        }
    }

    fun reportArtistProfile(reason: String) {
        viewModelScope.launch {
            when (val repoResult = profileRepo.reportArtistById(artistProfile.id, reason)) {
                is RepositoryResult.Fail -> {
                    // Builds the text with createErrorMessage, while the follow handlers format it
                    // inline.
                    _errorMessage.postValue(createErrorMessage(repoResult.code, repoResult.errorMessage))
                }
                is RepositoryResult.Success -> {
                    _reportSuccess.postValue(true)
                }
            }
        }
    }

    fun getCurrentProfileModel(): PersonalProfileModel? {
        // Reads the stored value synchronously and returns null when nothing is stored yet.
        return personalProfileRepo.storedPersonalProfile.value
    }

    fun handleReportSuccess() {
        // Assigning value directly, unlike postValue, must happen on the main thread, as in the
        // other handle methods.
        _reportSuccess.value = null
    }

    fun handleFetchedArtist() {
        _fetchArtistSuccess.value = null
    }

    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Lives in the ViewModel so the chosen tab survives configuration changes.
     */
    var lastSelectedTabPos = 0

    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch, follow, report or mute coroutine still running.
        viewModelScope.cancel()
    }

    fun muteProfile() {
        viewModelScope.launch {
            when (val repoResult = profileRepo.muteUser(artistProfile)) {
                is RepositoryResult.Fail -> _errorMessage.postValue(createErrorMessage(repoResult.code, repoResult.errorMessage))
                is RepositoryResult.Success -> {
                    // Launches a separate refetch coroutine to refresh the profile, then removes
                    // this artist's posts from the feed without waiting for that refetch.
                    fetchArtistById(artistProfile.id)
                    feedRepo.removePostsByUser(artistProfile.id)
                }
            }
        }
    }
}
