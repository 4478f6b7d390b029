/*
 * Holds the followed-profile lists for a bonds screen and the remote calls that fill or shrink
 * them. fetchFollowing asks the profile repository for everything followed and rebuilds the four
 * public lists in place. It then stores the followed band ids locally and posts to
 * fetchFollowingSuccess so the screen can redraw. Each remove method asks the repository to
 * unfollow one profile; only on success does it drop the matching cell and post whether one was
 * found. Any repository failure posts a message to errorMessage instead. posToBeRemoved and
 * idToBeRemoved hold a pending removal between screen callbacks until their reset methods set them
 * back to -1.
 */
package se.dorvivia.bandbond.ui.main.mybonds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.FollowingRemoteResponseEntity
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.ui.utils.createListOfCellsByName
import se.dorvivia.bandbond.ui.utils.sortBandList
import timber.log.Timber
import javax.inject.Inject

class MyBondsViewModel @Inject constructor(
    private val profileRepo: ProfileRepo
) : ViewModel() {

    /**
     * -1 means no removal is pending; resetRemovePos and resetRemoveId restore it.
     */
    var posToBeRemoved: Int = -1
    var idToBeRemoved: Long = -1

    /**
     * Compared against the tab constants below: 0 band, 1 artist, 2 fan, 3 others.
     */
    var currentTabState = 0
    var tabStateBand = 0
        private set
    val tabStateArtist = 1
    val tabStateFan = 2
    val tabStateOthers = 3

    /**
     * Null means no error is waiting; handleErrorMessage clears it once shown.
     */
    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?> = _errorMessage

    /**
     * Typed by the base cell class, so it can hold cells other than Band, which is why
     * removeBandById checks the type.
     */
    val bands = mutableListOf<ProfileCellUiModel>()
    val artists = mutableListOf<ProfileCellUiModel.Artist>()
    val users = mutableListOf<ProfileCellUiModel.User>()
    val others = mutableListOf<ProfileCellUiModel.Others>()

    /**
     * Null means no result yet; true or false tells whether a cell was found and removed after a
     * successful unfollow.
     */
    private val _removeBandSuccess = MutableLiveData<Boolean?>(null)
    val removeBandSuccess: LiveData<Boolean?> = _removeBandSuccess

    private val _removeArtistSuccess = MutableLiveData<Boolean?>(null)
    val removeArtistSuccess: LiveData<Boolean?> = _removeArtistSuccess

    private val _removeUserSuccess = MutableLiveData<Boolean?>(null)
    val removeUserSuccess: LiveData<Boolean?> = _removeUserSuccess

    private val _fetchFollowingSuccess = MutableLiveData<Boolean?>(null)
    val fetchFollowingSuccess: LiveData<Boolean?> = _fetchFollowingSuccess

    fun fetchFollowing() {
        Timber.d("Fetch following")
        // Launch co routine
        viewModelScope.launch {
            when (val result = profileRepo.listAllFollowingProfiles()) {
                is RepositoryResult.Fail -> {
                    // On failure the lists keep their old contents and fetchFollowingSuccess is
                    // not posted.
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    // create bands list
                    val remote: FollowingRemoteResponseEntity = result.value as FollowingRemoteResponseEntity
                    // The lists are cleared and refilled rather than replaced, so anyone holding
                    // these list references sees the new contents.
                    bands.clear()
                    // A sorted copy of the remote bands goes through createListOfCellsByName,
                    // while the local follow record gets the ids of every remote band.
                    bands.addAll(createListOfCellsByName(sortBandList(remote.bands.toMutableList<ShallowProfile>())))
                    // update local db
                    profileRepo.setLocalFollow(remote.bands.map { m -> m.id })
                    // create artists list
                    artists.clear()
                    for (profile in remote.artists) {
                        artists.add(ProfileCellUiModel.Artist(profile))
                    }
                    // create users list
                    users.clear()
                    for (profile in remote.users) {
                        // A user with no extended data, or with extended type "user", counts as a
                        // fan.
                        if (profile.extended == null || profile.extended.type == "user") {
                            users.add(ProfileCellUiModel.User(profile))
                        }
                    }
                    // create others list
                    others.clear()
                    for (profile in remote.users) {
                        // This is the exact complement of the fan test, so each remote user lands
                        // in exactly one of users or others.
                        if (profile.extended != null && profile.extended.type != "user") {
                            others.add(ProfileCellUiModel.Others(profile))
                        }
                    }
                    // successful update of bands and artists. inform UI to redraw
                    _fetchFollowingSuccess.postValue(true)
                }
            }
        }
    }

    fun removeBandById(id: Long, unfollowMembers: Boolean) {
        viewModelScope.launch {
            // stop following band
            when (val result = profileRepo.stopFollowingBandById(id, unfollowMembers)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    // remove band from list
                    var bandId: Long = -1
                    // bandId stays -1 when no Band cell matches, but then bandRemoved is false and
                    // the artists list is left alone.
                    val foundBand = bands.firstOrNull { (it is ProfileCellUiModel.Band && it.band.id == id) }
                    if (foundBand is ProfileCellUiModel.Band) {
                        bandId = foundBand.band.id
                    }
                    // Short-circuit keeps remove from running on null; false is posted when the
                    // server unfollowed a band that had no cell here.
                    val bandRemoved = foundBand != null && bands.remove(foundBand)
                    if (bandRemoved && unfollowMembers) {
                        // The server unfollowed the band's members with it, so each artist with a
                        // membership in the removed band leaves the list; the others stay.
                        artists.removeAll { artist -> artist.member.memberOf?.any { it.id == bandId } == true }
                    }
                    // callback to frag state
                    _removeBandSuccess.postValue(bandRemoved)
                }
            }
        }
    }

    fun removeArtistById(id: Long) {
        viewModelScope.launch {
            when (val result = profileRepo.stopFollowingArtistById(id)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    // Only the first artist cell with this id is removed.
                    val artist = artists.firstOrNull { it.member.id == id }
                    val removed = artist != null && artists.remove(artist)
                    _removeArtistSuccess.postValue(removed)
                }
            }
        }
    }

    fun removeFanById(id: Long, tabState: Int) {
        viewModelScope.launch {
            when (val result = profileRepo.stopFollowingUserById(id)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    var removed = false
                    // Any tab value other than tabStateFan, such as 3 or 0, searches the others
                    // list.
                    if (tabState == tabStateFan) {
                        val user = users.find { it.userProfile.id == id }
                        removed = user != null && users.remove(user)
                    } else {
                        val other = others.find { it.userProfile.id == id }
                        removed = other != null && others.remove(other)
                    }
                    _removeUserSuccess.postValue(removed)
                }
            }
        }
    }

    fun handleErrorMessage() {
        // setValue, unlike the postValue calls elsewhere, has to run on the main thread.
        _errorMessage.value = null
    }

    fun resetRemoveId() {
        idToBeRemoved = -1
    }

    fun resetRemovePos() {
        posToBeRemoved = -1
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch or removal still in flight, so none posts a result after the ViewModel
        // is cleared.
        viewModelScope.cancel()
    }
}
