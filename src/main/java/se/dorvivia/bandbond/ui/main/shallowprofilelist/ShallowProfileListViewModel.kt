/*
 * Loads lists of profiles (the likers of a post, the likers of a comment on a post, or the
 * followers of an artist, band or user) from the feed and profile repositories. It publishes them
 * as ProfileCellUiModel rows through profileList, or publishes a failure text through
 * errorMessage. Each public fetch launches a coroutine in viewModelScope. On success the shallow
 * profiles go through createProfileUiModelList, which builds typed cells and counts anonymous
 * entries into the shared anonCounter. Then addAnonCounterToList appends a summary row and posts
 * the list, so anonCounter must be set before that mapping runs.
 */
package se.dorvivia.bandbond.ui.main.shallowprofilelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.FollowersResponse
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.utils.convertListOfRemoteShallowProfilesToListOfProfiles
import timber.log.Timber

class ShallowProfileListViewModel @Inject constructor(
    private val feedRepo: FeedRepo,
    private val profileRepo: ProfileRepo
) : ViewModel() {

    /**
     * handleFetchFollowersSuccess assigns this from the server total; the like fetches reset it to
     * zero and then add to it through createProfileUiModelList.
     */
    var anonCounter = 0

    /**
     * Starts as null. A non-null value is a pending message that stays until handleErrorMessage
     * resets it.
     */
    internal val _errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Stays null until the first successful fetch posts a list. Each later success replaces the
     * whole list.
     */
    private val _profileList: MutableLiveData<List<ProfileCellUiModel>?> = MutableLiveData(null)

    /**
     * Read-only views, so observers cannot push values into the backing fields.
     */
    val errorMessage: LiveData<String?> get() = _errorMessage
    val profileList: LiveData<List<ProfileCellUiModel>?> get() = _profileList

    /**
     * Asks the feed repository for the profiles that liked one comment on one post. A failure only
     * posts an error and leaves profileList as it was.
     */
    fun fetchLikesForCommentsInPost(commentId: Long, postId: Long) {
        viewModelScope.launch {
            when (val result = feedRepo.listLikesOfCommentByIdOnPostById(commentId, postId)) {
                is RepositoryResult.Fail -> _errorMessage.postValue(
                    createErrorMessage(
                        result.code,
                        result.errorMessage
                    )
                )
                is RepositoryResult.Success -> {
                    // At run time only the List part of this cast is checked. Each element's type
                    // is checked when createProfileUiModelList reads it.
                    @Suppress("UNCHECKED_CAST")
                    val shallowProfileList = result.value as List<ShallowProfile>
                    // createProfileUiModelList only increments the counter, so without this reset
                    // a count from an earlier fetch would be added to this one.
                    anonCounter = 0
                    val newMutableList = createProfileUiModelList(shallowProfileList).toMutableList()

                    addAnonCounterToList(newMutableList)

                }
            }
        }
    }

    /**
     * Appends a separator only when there are anonymous entries. For example, 1 gives "+ 1
     * unregistered user", 3 gives "+ 3 unregistered users", and 0 adds nothing. postValue lets
     * this run from any thread.
     */
    private fun addAnonCounterToList(mutableList: MutableList<ProfileCellUiModel>) {
        if (anonCounter > 0) {
            val pluralOrSingularUnregisterdUsers =
                if (anonCounter == 1) "+ $anonCounter unregistered user" else "+ $anonCounter unregistered users"
            mutableList.add(ProfileCellUiModel.Separator(pluralOrSingularUnregisterdUsers))
        }
        _profileList.postValue(mutableList)
    }


    /**
     * Works like fetchLikesForCommentsInPost, but for the likes on the post itself.
     */
    fun fetchLikesForPost(postId: Long) {
        viewModelScope.launch {
            when (val result = feedRepo.listLikesForPostById(postId)) {
                is RepositoryResult.Fail -> _errorMessage.postValue(
                    createErrorMessage(
                        result.code,
                        result.errorMessage
                    )
                )
                is RepositoryResult.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val shallowProfileList = result.value as List<ShallowProfile>
                    anonCounter = 0
                    val newMutableList = createProfileUiModelList(shallowProfileList).toMutableList()

                    addAnonCounterToList(newMutableList)

                }
            }
        }
    }

    /**
     * Keeps the input order, turning artist, band and user entries into their matching cells and
     * counting anonymous ones. Any other type string is dropped. For example, [user, anonymous,
     * anonymous, band] gives [User, Band] and adds 2 to anonCounter. If a type string does not
     * match the object's class, the cast throws ClassCastException.
     */
    private fun createProfileUiModelList(shallowProfileList: List<ShallowProfile>): List<ProfileCellUiModel> {
        val profileList = mutableListOf<ProfileCellUiModel>()
        shallowProfileList.forEach {
            Timber.d("it : $it is Type : ${it.type} is ${it is ShallowUserProfile} or ${it is ShallowArtistProfile}")

            when (it.type) {
                "artist" -> profileList.add(ProfileCellUiModel.Artist(it as ShallowArtistProfile))
                "band" -> profileList.add(ProfileCellUiModel.Band(it as ShallowBandProfile))
                "user" -> profileList.add(ProfileCellUiModel.User(it as ShallowUserProfile))
                "anonymous" -> anonCounter++
            }
        }
        return profileList
    }

    /**
     * A null id or type posts an error with code -1 and stops. A type other than artist, band or
     * user posts nothing at all.
     */
    fun fetchFollowersForProfile(profileId: Long?, type: String?) {
        viewModelScope.launch {

            if (profileId == null) {
                _errorMessage.postValue(createErrorMessage(-1, "Profile id not valid: $profileId"))
                return@launch
            }
            if (type == null) {
                _errorMessage.postValue(createErrorMessage(-1, "Profile type not valid: $type"))
                return@launch
            }

            when (type) {
                "artist" -> fetchArtistFollowers(profileId)
                "band" -> fetchBandFollowers(profileId)
                "user" -> fetchUserFollowers(profileId)
            }
        }
    }

    /**
     * Runs inside the caller's coroutine, so cancelling viewModelScope also stops it.
     */
    private suspend fun fetchArtistFollowers(id: Long) {
        when (val result = profileRepo.listFollowersForArtistById(id)) {
            is RepositoryResult.Fail ->
                _errorMessage.postValue(
                    createErrorMessage(
                        result.code,
                        result.errorMessage
                    )
                )
            is RepositoryResult.Success -> {
                val followersList = result.value as FollowersResponse
                handleFetchFollowersSuccess(followersList)
            }
        }
    }

    private suspend fun fetchBandFollowers(id: Long) {
        when (val result = profileRepo.listFollowersForBandById(id)) {
            is RepositoryResult.Fail ->
                _errorMessage.postValue(
                    createErrorMessage(
                        result.code,
                        result.errorMessage
                    )
                )
            is RepositoryResult.Success -> {
                val followersList = result.value as FollowersResponse
                handleFetchFollowersSuccess(followersList)
            }
        }
    }

    private suspend fun fetchUserFollowers(id: Long) {
        when (val result = profileRepo.listFollowersForUserById(id)) {
            is RepositoryResult.Fail ->
                _errorMessage.postValue(
                    createErrorMessage(
                        result.code,
                        result.errorMessage
                    )
                )
            is RepositoryResult.Success -> {
                val followersList = result.value as FollowersResponse
                handleFetchFollowersSuccess(followersList)
            }
        }
    }

    /**
     * Sets anonCounter from the server's total before mapping, and anonymous entries in registered
     * still add on top of it. For example, anonymousCount 2 with three registered users gives
     * three User cells followed by "+ 2 unregistered users".
     */
    private fun handleFetchFollowersSuccess(followersList: FollowersResponse) {
        anonCounter = followersList.anonymousCount
        val shallowProfileList =
            convertListOfRemoteShallowProfilesToListOfProfiles(followersList.registered)
        val profileList = createProfileUiModelList(shallowProfileList).toMutableList()
        addAnonCounterToList(profileList)
    }

    /**
     * Uses the value setter, which LiveData allows only on the main thread. Call it after the UI
     * has shown the message.
     */
    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Cancels any fetch still running, so none of them posts to the LiveData after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    enum class DisplayState() {
        POST,
        COMMENT,
        PROFILE
    }

}
