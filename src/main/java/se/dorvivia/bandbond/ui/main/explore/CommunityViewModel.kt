/*
 * Runs a global search through SearchRepo and turns the response into one sectioned list of
 * ProfileCellUiModel rows for the explore screen, published through LiveData. Each call to
 * globalSearchFor cancels the previous search coroutine, posts a searching flag, and then posts
 * either an error message or the built list. Sections appear in a fixed order: Bands, Artists,
 * Users, Other, Events, Posts, each only when it has entries. The screen clears a shown error by
 * calling handleErrorMessage.
 */
package se.dorvivia.bandbond.ui.main.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.GlobalSearchResponseEntity
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.ui.utils.sortBandList
import javax.inject.Inject

class CommunityViewModel @Inject constructor(
    private val searchRepo: SearchRepo
) : ViewModel() {

    // We'll need to keep track of the Job, so that we can cancel it
    // if the search string is changed and the job isn't finished yet.
    var job: Job? = null

    /**
     * Holds null while no error is pending; a failed search sets a message, and handleErrorMessage
     * puts it back to null.
     */
    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    /**
     * Stays null until the first successful search; a failed search leaves the previous list in
     * place.
     */
    private val _searchList = MutableLiveData<List<ProfileCellUiModel>?>(null)
    val searchList: LiveData<List<ProfileCellUiModel>?>
        get() = _searchList

    private val _isSearching = MutableLiveData(false)
    val isSearching: LiveData<Boolean> = _isSearching

    /**
     * A null text still posts true to isSearching before posting false and returning, so no
     * request is made for null input.
     */
    fun globalSearchFor(text: CharSequence?) {
        // Cancelling first means only the coroutine of the latest call is left running.
        job?.cancel()
        job = viewModelScope.launch {
            _isSearching.postValue(true)
            val searchText = text ?: run {
                _isSearching.postValue(false)
                return@launch
            }
            // The second argument asks for all five result categories that the branches below
            // read.
            val response = searchRepo.globalSearchByString(
                searchText.toString(),
                "bands,artists,users,posts,events"
            )

            when (response) {
                is RepositoryResult.Fail -> _errorMessage.postValue(
                    createErrorMessage(response.code, response.errorMessage)
                )
                is RepositoryResult.Success -> {
                    // A Success carrying any other value type fails here with a
                    // ClassCastException.
                    val entity = response.value as GlobalSearchResponseEntity
                    val resultList = mutableListOf<ProfileCellUiModel>()

                    // First we add the bands to the list
                    if (entity.bands?.isNotEmpty() == true) {
                        // Add the separator above
                        resultList.add(ProfileCellUiModel.Separator("Bands"))
                        // sortBandList works on a MutableList of ShallowProfile, so each sorted
                        // item is cast back to ShallowBandProfile to build the row; the last row
                        // of the section then gets its divider set to false.
                        resultList.addAll(
                            sortBandList(entity.bands
                                .toMutableList<ShallowProfile>())
                                .map { ProfileCellUiModel.Band(it as ShallowBandProfile) }
                        )
                        (resultList.last() as ProfileCellUiModel.Band).divider = false
                    }

                    // Then we add the artists
                    if (entity.artists?.isNotEmpty() == true) {
                        // Add the separator above
                        resultList.add(ProfileCellUiModel.Separator("Artists"))
                        resultList.addAll(
                            sortBandList(entity.artists
                                .toMutableList<ShallowProfile>())
                                .map { ProfileCellUiModel.Artist(it as ShallowArtistProfile) }
                        )
                        (resultList.last() as ProfileCellUiModel.Artist).divider = false
                    }

                    /*
                     * Then we add the (1) actual users and (2) the "others" but we need
                     * to split the incoming list into two slices.
                     */
                    if (entity.users?.isNotEmpty() == true) {
                        // The partition sends an entry to users when it has no extended data or
                        // its type is "user", and every other entry to others. For example,
                        // entries with extended null, type "user" and type "band" give two users
                        // and one other.
                        val (users, others) = entity.users.partition {
                            it.extended == null ||
                                    it.extended?.type == "user"
                        }

                        // Either slice can be empty after the split, so each one gets its own
                        // check and separator.
                        if (users.isNotEmpty()) {
                            // Add the separator above
                            resultList.add(ProfileCellUiModel.Separator("Users"))
                            resultList.addAll(
                                sortBandList(users
                                    .toMutableList<ShallowProfile>())
                                    .map { ProfileCellUiModel.User(it as ShallowUserProfile) }
                            )
                            (resultList.last() as ProfileCellUiModel.User).divider = false
                        }

                        if (others.isNotEmpty()) {
                            // Add the separator above
                            resultList.add(ProfileCellUiModel.Separator("Other"))
                            resultList.addAll(
                                sortBandList(others
                                    .toMutableList<ShallowProfile>())
                                    .map { ProfileCellUiModel.Others(it as ShallowUserProfile) }
                            )
                            (resultList.last() as ProfileCellUiModel.Others).divider = false
                        }
                    }

                    // Then we add any events to the list
                    if (entity.events?.isNotEmpty() == true) {
                        // Add the separator above
                        resultList.add(ProfileCellUiModel.Separator("Events"))
                        // Events are not sorted, so they keep the order the response gives them.
                        resultList.addAll(entity.events
                            .map { ProfileCellUiModel.GlobalEvent(it) })
                        (resultList.last() as ProfileCellUiModel.GlobalEvent).divider = false
                    }

                    // At last we add any posts to the list
                    if (entity.posts?.isNotEmpty() == true) {
                        // Add the separator above
                        resultList.add(ProfileCellUiModel.Separator("Posts"))
                        resultList.addAll(entity.posts
                            .map { ProfileCellUiModel.GlobalPost(it) })
                        (resultList.last() as ProfileCellUiModel.GlobalPost).divider = false
                    }

                    // When every category is null or empty, this posts an empty list rather than
                    // null.
                    _searchList.postValue(resultList)
                }
            }
            // Reached after both the Fail and Success branches, so the flag is cleared in either
            // case.
            _isSearching.postValue(false)
        }
    }


    /**
     * Uses value rather than postValue, so this must be called on the main thread.
     */
    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine in the scope, including any search that is still running.
        viewModelScope.cancel()
    }
}
