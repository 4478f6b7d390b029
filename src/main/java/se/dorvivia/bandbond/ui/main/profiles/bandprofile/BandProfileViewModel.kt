/*
 * Backs a band profile screen: it loads one band through ProfileRepo, then lets the user follow,
 * unfollow, toggle tag following, report or mute that band. Each action launches a coroutine in
 * viewModelScope, awaits the repository, and posts the outcome to LiveData the screen observes,
 * with failures going to errorMessage. bandProfile is only assigned by a successful fetchBandById,
 * so every other action must be called after that. The one-shot results are cleared to null
 * through the handle methods once the screen has acted on them.
 */
package se.dorvivia.bandbond.ui.main.profiles.bandprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.BandFollowEntity
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

@HiltViewModel
class BandProfileViewModel @Inject constructor(
    private val profileRepo : ProfileRepo,
    private val personalProfileRepo : PersonalProfileRepo,
    private val feedRepo: FeedRepo
    ) : ViewModel() {

    /**
     * Mutated locally by setFollow and setUnFollow so its follower count and follow flag match the
     * server without refetching.
     */
    lateinit var bandProfile : BandProfile
    var lastSelectedTabPos = 0

    private val _errorMessage = MutableLiveData<String?>(null)
    private val _fetchBandSuccess = MutableLiveData<Boolean?>(null)
    private val _isFollowing = MutableLiveData<Boolean?>(null)
    private val _isFollowingTags = MutableLiveData<Boolean?>(null)
    private val _reportSuccess = MutableLiveData<Boolean?>(null)

    val errorMessage : LiveData<String?>
        get() = _errorMessage

    val fetchBandSuccess : LiveData<Boolean?>
        get() = _fetchBandSuccess

    val isFollowing : LiveData<Boolean?>
        get() = _isFollowing

    val isFollowingTags : LiveData<Boolean?>
        get() = _isFollowingTags

    /**
     * Synchronous copy of the tag-following setting, written by fetchBandById and setFollowTags;
     * isFollowingTags only signals changes made through setFollowTags.
     */
    var followingTags = false
        private set

    val reportSuccess : LiveData<Boolean?>
        get() = _reportSuccess

    // Set to the active user's id once a band has been fetched; -1 until then.
    var currentProfileId = -1L

    fun fetchBandById(bandId : Long){
        viewModelScope.launch {
            val result = profileRepo.getBandById(bandId)
            when(result){
                is RepositoryResult.Fail -> {
                    // Null parts fall back, e.g. code 404 with message "Not found" gives "404 Not
                    // found", and both null gives "-1 Unknown error".
                    _errorMessage.postValue("${result.code?: -1} ${result.errorMessage ?: "Unknown error"}")
                    _fetchBandSuccess.postValue(false)
                }
                is RepositoryResult.Success -> {
                    // The success value must be a BandProfile, otherwise the cast throws.
                    bandProfile = result.value as BandProfile
                    currentProfileId = profileRepo.getActiveUserId()
                    _fetchBandSuccess.postValue(true)
                    _isFollowing.postValue(bandProfile.isFollowing)
                }
            }

            // Runs after the fetch whether it succeeded or failed; if the settings request fails,
            // tag following is taken as off.
            followingTags = when(val followingSettings = profileRepo.getFollowingSettingsForBand(bandId)){
                is RepositoryResult.Fail -> false
                is RepositoryResult.Success -> (followingSettings.value as BandFollowEntity).followTags
            }
        }
    }

    fun setFollow(){
        viewModelScope.launch {
            // The request carries only this band's entry; its other two parts are null.
            val followIds = listOf(BandFollowEntity(bandProfile.id,true,true))
            val request = FollowRequestEntity(followIds,null,null)
            val result = profileRepo.follow(request)
            when(result){
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue("${result.code?: -1} ${result.errorMessage ?: "Unknown error"}")
                    // Posting false on failure returns the follow control to its not-following
                    // state.
                    _isFollowing.postValue(false)
                }
                is RepositoryResult.Success -> {
                    // The safe call leaves an unknown count null; otherwise, e.g. 10 becomes 11.
                    bandProfile.numFollowers = bandProfile.numFollowers?.plus(1)
                    bandProfile.isFollowing = true
                    _isFollowing.postValue(true)
                }
            }
        }
    }

    fun setUnFollow(unfollowMembers: Boolean){
        viewModelScope.launch {
            when(val result = profileRepo.stopFollowingBandById(bandProfile.id, unfollowMembers)){
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue("${result.code?: -1} ${result.errorMessage ?: "Unknown error"}")
                    // The band is still followed after a failed unfollow, so true is posted back.
                    _isFollowing.postValue(true)
                }
                is RepositoryResult.Success -> {
                    // A count of 11 becomes 10; null stays null.
                    bandProfile.numFollowers = bandProfile.numFollowers?.minus(1)
                    bandProfile.isFollowing = false
                    _isFollowing.postValue(false)
                }
            }
        }
    }

    fun setFollowTags(follow: Boolean){
        viewModelScope.launch {
            // On failure, followingTags keeps its old value and isFollowingTags is not posted.
            when(val result = profileRepo.editFollowingSettingsForBandById(bandProfile.id,follow)){
                is RepositoryResult.Fail ->  {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    followingTags = follow
                    _isFollowingTags.postValue(follow)
                }
            }
        }
    }

    fun reportBandProfile(reason: String){
        viewModelScope.launch {
            when(val result = profileRepo.reportBandById(bandProfile.id,reason)){
                is RepositoryResult.Fail -> _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                is RepositoryResult.Success -> _reportSuccess.postValue(true)
            }
        }
    }

    fun getPersonalProfileModel() : PersonalProfileModel?{
        // Reads whatever profile is cached right now, so this is null if it has not been loaded
        // yet.
        return personalProfileRepo.storedPersonalProfile.value
    }

    fun handleReportSuccess(){
        // Uses value rather than postValue, so these handle methods must be called on the main
        // thread.
        _reportSuccess.value = null
    }

    fun handleFetchedBand(){
        _fetchBandSuccess.value = null
    }

    fun handleErrorMessage(){
        _errorMessage.value = null
    }

    fun handleFollowTagsSuccess(){
        _isFollowingTags.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun muteProfile() {
        viewModelScope.launch{
            val result = profileRepo.muteUser(bandProfile)
            when(result){
                is RepositoryResult.Fail -> _errorMessage.postValue(createErrorMessage(result.code,result.errorMessage))
                is RepositoryResult.Success -> {
                    // Drops the muted band's posts from the feed, then refetches the band so
                    // bandProfile and the observers reflect the new state; fetchBandById starts
                    // its own coroutine and returns immediately.
                    feedRepo.removePostsByUser(bandProfile.id)
                    fetchBandById(bandProfile.id)
                }
            }
        }
    }
}
