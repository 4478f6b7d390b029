/*
 * Loads every band from the profile repository once on creation, sorts them into name cells and
 * publishes them through bandList, with a recommendations block in front when any listed ids
 * match. searchBands filters the cached bands and resetSearch republishes the full list, so both
 * depend on the first fetch having filled bands and topList. Band choices are kept as a toggled id
 * list whose emptiness drives canContinue. Repository failures appear in errorMessage until the
 * screen clears it with handleErrorMessage.
 */
package se.dorvivia.bandbond.ui.login.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.ui.utils.createListOfCellsByName
import se.dorvivia.bandbond.ui.utils.sortBandList
import javax.inject.Inject

class OnBoardingViewModel @Inject constructor(
    private val profileRepo: ProfileRepo
) : ViewModel() {

    /**
     * Holds the running search so that a new query can cancel the previous one before it posts
     * results.
     */
    private var job: Job? = null
    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    private val _canContinue = MutableLiveData<Boolean?>(null)
    val canContinue: LiveData<Boolean?>
        get() = _canContinue

    private val _addedList = mutableListOf<Long>()
    val addedList: List<Long>
        get() = _addedList

    /**
     * Cache of all band cells from the last successful fetch; searchBands filters this list, not
     * what bandList currently shows.
     */
    private val bands = mutableListOf<ProfileCellUiModel>()
    private val topList = mutableListOf<ProfileCellUiModel>()

    private val _bandList = MutableLiveData<List<ProfileCellUiModel>?>(null)
    val bandList: LiveData<List<ProfileCellUiModel>?>
        get() = _bandList

    init {
        fetchAllBands(true)
    }

    /**
     * With force false, a failed result triggers a retry with force true. A forced call does not
     * retry: on failure it only posts the error, and on an empty list it returns without changing
     * bandList.
     */
    private fun fetchAllBands(force: Boolean) {
        viewModelScope.launch {
            val result = profileRepo.getAllBands(force)
             if (result is RepositoryResult.Fail){
                 if (!force)
                     fetchAllBands(true)
                 _errorMessage.postValue(
                    createErrorMessage(
                        result.code,
                        result.errorMessage
                    )
                )
            } else if (result is RepositoryResult.Success) {
                 val list = result.value as MutableList<ShallowProfile>
                 if (list.isEmpty()){
                     if (!force)
                        fetchAllBands(force)
                     return@launch
                 }
                 bands.clear()
                 bands.addAll(
                     createListOfCellsByName(
                         sortBandList(list)
                     )
                 )
                 // Bands with these ids are shown as recommendations at the top
                 for (band in bands){
                     if (band is ProfileCellUiModel.Band){
                         when(band.band.id){
                             1031L, 46L, 590L,
                                 78L, 87L, 807L,
                                 695L, 790L, 122L,
                                 458L ->
                                 topList.add(band)
                         }
                     }
                 }
                 // The header goes in at index 0 and the last recommended band loses its divider.
                 // For example, three matches become Separator, band, band, band, with no divider
                 // under the third, and the full band list follows.
                 if (topList.isNotEmpty()) {
                     topList.add(0, ProfileCellUiModel.Separator("Recommendations"))
                     (topList.lastOrNull() as? ProfileCellUiModel.Band)?.let {
                         it.divider = false
                     }
                     _bandList.postValue(topList + bands)
                 } else {
                     _bandList.postValue(bands)
                 }
            }
        }
    }

    /**
     * Matching ignores case and only Band cells pass, so separators and bands with a null name
     * drop out; an empty query matches every named band.
     */
    fun searchBands(name: String){
        job?.cancel()
        job = viewModelScope.launch {
            val names = arrayListOf<ProfileCellUiModel>()
            for (item in bands) {
                if (item is ProfileCellUiModel.Band && item.band.name?.contains(name, true) == true){
                    names.add(item)
                }
            }
            _bandList.postValue(names)
        }
    }

    fun addBandIdToList(id: Long){
        //toggle the id and update whether the user can continue
        if (addedList.contains(id)) {
            _addedList.remove(id)
        } else {
            _addedList.add(id)
        }
        // Example: starting from an empty list, adding 7 gives [7] and posts true, and adding 7
        // again gives [] and posts false.
        _canContinue.postValue(addedList.isNotEmpty())
    }

    /**
     * Rebuilds the same combined list the fetch posted, so the recommendations show again after a
     * search.
     */
    fun resetSearch(){
        _bandList.postValue(topList + bands)
    }

    fun handleErrorMessage(){
        // Uses setValue rather than postValue, so it must run on the main thread and the null is
        // visible at once.
        _errorMessage.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
