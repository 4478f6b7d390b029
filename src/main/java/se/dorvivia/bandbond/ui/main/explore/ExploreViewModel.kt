/*
 * Turns a free-text query into one flat, sectioned list of result cells for the explore screen,
 * and turns failures into an error message. globalSearchFor starts a coroutine that calls the
 * search repository. On failure it posts a formatted error to errorMessage. On success it builds a
 * list of separators and cells and posts it to searchList. Each call cancels the job of the
 * previous call before it starts, and handleErrorMessage resets the error once the UI has shown
 * it.
 */
package se.dorvivia.bandbond.ui.main.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.GlobalSearchResponseEntity
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.sortBandList
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class ExploreViewModel @Inject constructor(
    private val searchRepo: SearchRepo
) : ViewModel() {

    /**
     * Starts as null, and handleErrorMessage sets it back to null, so observers see null both
     * before any failure and after the error is dismissed.
     */
    private val _errorMessage = MutableLiveData<String>(null)
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * Null until the first successful search; each success then replaces it with a newly built
     * list.
     */
    private val _searchList = MutableLiveData<MutableList<ProfileCellUiModel>>(null)
    val searchList: LiveData<MutableList<ProfileCellUiModel>> get() = _searchList

    /**
     * Holds the job of the latest search so that the next call can cancel it.
     */
    private var searchJob: Job? = null

    fun globalSearchFor(text: CharSequence?) {
        // An earlier query still waiting on the repository is cancelled here, so a slow older
        // search cannot take the place of a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A null query ends the coroutine without posting anything, but the earlier job has
            // already been cancelled above.
            text ?: return@launch
            // The second argument names the five result kinds requested, and each one becomes one
            // of the sections built below.
            when (val result = searchRepo.globalSearchByString(text.toString(), "bands,artists,users,posts,events")) {
                is RepositoryResult.Fail -> _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                is RepositoryResult.Success -> {
                    val list = mutableListOf<ProfileCellUiModel>()
                    // Casts the success value to the global search response; any other type throws
                    // inside the coroutine.
                    val searchResponse = result.value as GlobalSearchResponseEntity
                    // Each non-empty section gets a header; its last cell has no divider
                    if (!searchResponse.bands.isNullOrEmpty()) {
                        list.add(ProfileCellUiModel.Separator("Bands"))
                        // Bands, artists and users are sorted by sortBandList on a mutable copy,
                        // then each item is cast to its shallow profile type; posts and events
                        // keep the order the response gives.
                        sortBandList(searchResponse.bands.toMutableList()).forEach {
                            list.add(ProfileCellUiModel.Band(it as ShallowBandProfile))
                        }
                        (list.last() as ProfileCellUiModel.Band).divider = false
                    }
                    if (!searchResponse.artists.isNullOrEmpty()) {
                        list.add(ProfileCellUiModel.Separator("Artists"))
                        sortBandList(searchResponse.artists.toMutableList()).forEach {
                            list.add(ProfileCellUiModel.Artist(it as ShallowArtistProfile))
                        }
                        (list.last() as ProfileCellUiModel.Artist).divider = false
                    }
                    if (!searchResponse.users.isNullOrEmpty()) {
                        list.add(ProfileCellUiModel.Separator("Users"))
                        sortBandList(searchResponse.users.toMutableList()).forEach {
                            list.add(ProfileCellUiModel.User(it as ShallowUserProfile))
                        }
                        (list.last() as ProfileCellUiModel.User).divider = false
                    }
                    if (!searchResponse.posts.isNullOrEmpty()) {
                        list.add(ProfileCellUiModel.Separator("Posts"))
                        searchResponse.posts.forEach { list.add(ProfileCellUiModel.GlobalPost(it)) }
                        (list.last() as ProfileCellUiModel.GlobalPost).divider = false
                    }
                    if (!searchResponse.events.isNullOrEmpty()) {
                        list.add(ProfileCellUiModel.Separator("Events"))
                        searchResponse.events.forEach { list.add(ProfileCellUiModel.GlobalEvent(it)) }
                        (list.last() as ProfileCellUiModel.GlobalEvent).divider = false
                    }
                    // When all five sections are null or empty, an empty list is posted, and it
                    // replaces any earlier results.
                    _searchList.postValue(list)
                }
            }
        }
    }

    /**
     * Uses setValue rather than postValue, so it has to be called on the main thread.
     */
    fun handleErrorMessage() { _errorMessage.value = null }

    override fun onCleared() {
        super.onCleared()
        // Cancels any search still running, along with everything else in the scope.
        viewModelScope.cancel()
    }
}
