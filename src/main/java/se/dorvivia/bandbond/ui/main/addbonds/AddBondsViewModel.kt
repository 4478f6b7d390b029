/*
 * Drives a screen where the user picks bands, artists and users to follow. On creation it loads
 * the bands not yet followed; if that list is empty it asks the backend for all bands once and
 * reloads, then publishes the sorted band cells. Typed searches replace the shown list with
 * grouped results, and resetSearch brings the cached band list back. Toggled selections are kept
 * per type as id lists that drive canContinue and, on submit, form one combined follow request.
 * Every failure is posted as an error message.
 */
package se.dorvivia.bandbond.ui.main.addbonds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.BandFollowEntity
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity
import se.dorvivia.bandbond.data.source.remote.entities.GlobalSearchResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.ProfileFollowEntity
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.ui.utils.createListOfCellsByName
import se.dorvivia.bandbond.ui.utils.sortBandList

class AddBondsViewModel @Inject constructor(
        private val profileRepo: ProfileRepo,
        private val searchRepo: SearchRepo
) : ViewModel() {

    /**
     * True only while at least one band id is selected; selected artists and users do not change
     * it.
     */
    var addedBand: Boolean = false
        private set

    /**
     * Holds the latest search, so that a new query can cancel the previous one before it posts
     * older results.
     */
    private var job: Job? = null

    /**
     * Limits the backend load to one run, so an empty result after it ends the retry instead of
     * looping.
     */
    private var fetchedFromBackend: Boolean = false

    private val _errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    private val _canContinue: MutableLiveData<Boolean?> = MutableLiveData(null)
    /**
     * Cached non-followed band cells, kept so that resetSearch can show them again after a search
     * has replaced totalList.
     */
    private val bands: MutableList<ProfileCellUiModel> = mutableListOf()
    private val _totalList: MutableLiveData<MutableList<ProfileCellUiModel>?> = MutableLiveData(null)

    /**
     * Each list holds distinct ids, because addItemToFollow toggles: a second call with the same
     * id removes it.
     */
    private val addedBands: MutableList<Long> = mutableListOf()
    private val addedArtists: MutableList<Long> = mutableListOf()
    private val addedUsers: MutableList<Long> = mutableListOf()
    private val _addedBandsSuccess: MutableLiveData<Boolean?> = MutableLiveData(null)

    init {
        fetchNonFollowBands()
    }

    val errorMessage: LiveData<String?>
        get() = _errorMessage

    val canContinue: LiveData<Boolean?>
        get() = _canContinue

    val totalList: LiveData<MutableList<ProfileCellUiModel>?>
        get() = _totalList

    val addedBandsSuccess: LiveData<Boolean?>
        get() = _addedBandsSuccess

    private fun fetchNonFollowBands() {
        viewModelScope.launch {
            when (val result = profileRepo.getNonFollowingBands()) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    val bandsList = result.value as MutableList<ShallowProfile>
                    when {
                        // Example: the first call returns an empty list with the flag false, so
                        // the backend is loaded, and on success this method runs again; if the
                        // list is still empty, the flag is now true and the else branch posts an
                        // empty list.
                        bandsList.isEmpty() && !fetchedFromBackend -> {
                            // Nothing cached yet; load bands from the backend and try again
                            fetchedFromBackend = true
                            fetchBandsFromBackend()
                        }
                        else -> {
                            bands.clear()
                            // Clearing first keeps a repeated call from duplicating cells.
                            bands.addAll(createListOfCellsByName(sortBandList(bandsList)))
                            _totalList.postValue(bands)
                        }
                    }
                }
            }
        }
    }

    private fun fetchBandsFromBackend() {
        viewModelScope.launch {
            // The returned data is not used here; on success the non-followed bands are read again
            // through fetchNonFollowBands.
            when (val result = profileRepo.getAllBands(true)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    fetchNonFollowBands()
                }
            }
        }
    }

    fun search(name: String) {
        job?.cancel()
        job = viewModelScope.launch {
            // One request asks for all three kinds of profile at once.
            when (val result = searchRepo.globalSearchByString(name, "bands,artists,users")) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    val searchResult = mutableListOf<ProfileCellUiModel>()
                    val globalSearchResponse = result.value as GlobalSearchResponseEntity
                    val searchedBands = globalSearchResponse.bands
                    // Each non-empty group gets a header and one cell per hit, and its last cell
                    // has no divider. Example: 2 bands, 0 artists and 1 user give Bands header,
                    // Band, Band without divider, Users header, User without divider. Empty groups
                    // are left out, and if all are empty an empty list is posted.
                    if (searchedBands.isNotEmpty()) {
                        searchResult.add(ProfileCellUiModel.Separator("Bands"))
                        searchedBands.forEach {
                            searchResult.add(ProfileCellUiModel.Band(it))
                        }
                        (searchResult.last() as ProfileCellUiModel.Band).divider = false
                    }

                    val searchedArtists = globalSearchResponse.artists
                    if (searchedArtists.isNotEmpty()) {
                        searchResult.add(ProfileCellUiModel.Separator("Artists"))
                        searchedArtists.forEach {
                            searchResult.add(ProfileCellUiModel.Artist(it))
                        }
                        (searchResult.last() as ProfileCellUiModel.Artist).divider = false
                    }

                    val searchedUsers = globalSearchResponse.users
                    if (searchedUsers.isNotEmpty()) {
                        searchResult.add(ProfileCellUiModel.Separator("Users"))
                        searchedUsers.forEach {
                            searchResult.add(ProfileCellUiModel.User(it))
                        }
                        (searchResult.last() as ProfileCellUiModel.User).divider = false
                    }

                    _totalList.postValue(searchResult)
                }
            }
        }
    }

    fun addItemToFollow(id: Long, type: String) {
        // Any other type string changes no list, but canContinue is still recomputed below.
        when (type) {
            "band" -> {
                if (addedBands.contains(id)) {
                    addedBands.remove(id)
                } else {
                    addedBands.add(id)
                }
            }
            "artist" -> {
                if (addedArtists.contains(id)) {
                    addedArtists.remove(id)
                } else {
                    addedArtists.add(id)
                }
            }
            "user" -> {
                if (addedUsers.contains(id)) {
                    addedUsers.remove(id)
                } else {
                    addedUsers.add(id)
                }
            }
        }

        addedBand = addedBands.isNotEmpty()
        // True while anything of any type is selected.
        _canContinue.postValue(addedBands.isNotEmpty() || addedArtists.isNotEmpty() || addedUsers.isNotEmpty())
    }

    fun resetSearch() {
        // Restores the cached bands without a new fetch.
        _totalList.postValue(bands)
    }

    fun handleErrorMessage() {
        // Uses setValue, so this must run on the main thread; it clears the message so that it is
        // not shown again.
        _errorMessage.value = null
    }

    /**
     * followTags and followMembers apply to every selected band; artists and users are sent with
     * their id only. The request is sent even if no id is selected.
     */
    fun addSelectedItemToFollow(followMembers: Boolean, followTags: Boolean) {
        viewModelScope.launch {
            val bandFollows = mutableListOf<BandFollowEntity>()
            val artistFollows = mutableListOf<ProfileFollowEntity>()
            val userFollows = mutableListOf<ProfileFollowEntity>()

            addedBands.forEach {
                bandFollows.add(
                        BandFollowEntity(it, followTags, followMembers)
                )
            }

            addedArtists.forEach {
                artistFollows.add(
                        ProfileFollowEntity(it)
                )
            }

            addedUsers.forEach {
                userFollows.add(
                        ProfileFollowEntity(it)
                )
            }

            when (val result = profileRepo.follow(
                    FollowRequestEntity(
                            bandFollows,
                            artistFollows,
                            userFollows
                    )
            )) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {
                    // Posted only on success; the selection lists are kept as they were.
                    _addedBandsSuccess.postValue(true)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any load, search or follow request that is still running.
        viewModelScope.cancel()
    }
}
