/*
 * Loads every band profile from the profile repository and turns it into list cells for the
 * explore screen, exposing the cells and any failure message as LiveData. A caller triggers
 * fetchAllBands, which runs in viewModelScope and posts either an error string or the cell list.
 * After showing an error, the screen calls handleErrorMessage to reset it. When some bands count
 * as new, the list starts with a separator and those bands, followed by the full list.
 */
package se.dorvivia.bandbond.ui.main.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.createListOfCellsByName
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import se.dorvivia.bandbond.ui.utils.sortBandList
import se.dorvivia.bandbond.utils.DateHelper
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ExploreAllBandsViewModel @Inject constructor(
    private val profileRepo: ProfileRepo
) : ViewModel() {

    /**
     * Null means no pending error.
     */
    private val _errorMessage = MutableLiveData<String?>(null)
    /**
     * Stays null until the first successful fetch.
     */
    private val _bands = MutableLiveData<List<ProfileCellUiModel>?>(null)

    val errorMessage: LiveData<String?>
        get() = _errorMessage

    val bands: LiveData<List<ProfileCellUiModel>?>
        get() = _bands


    fun fetchAllBands() {
        viewModelScope.launch {
            when (val res = profileRepo.getAllBands(false)) {
                is RepositoryResult.Fail -> {
                    // postValue is used because this runs inside a coroutine rather than as a
                    // direct main-thread assignment.
                    _errorMessage.postValue(createErrorMessage(res.code, res.errorMessage))
                }

                is RepositoryResult.Success -> {
                    val allBands = res.value as MutableList<ShallowBandProfile>
                    val newBands = mutableListOf<ShallowBandProfile>()
                    allBands.forEach { band ->
                        if (DateHelper.isNewBand(band)) newBands.add(band)
                    }

                    // New bands are listed first, under their own separator
                    val newBandCells = mutableListOf<ProfileCellUiModel>()
                    if (newBands.isNotEmpty()) {
                        newBandCells.add(ProfileCellUiModel.Separator("New bands"))
                        // The last of these new band cells gets its divider turned off in the next
                        // step.
                        newBandCells.addAll(newBands.map { newBand -> ProfileCellUiModel.Band(newBand) })
                        (newBandCells.last() as ProfileCellUiModel.Band).divider = false
                    }

                    // The full list is built from all bands, including the new ones. With three
                    // bands of which one is new, the result is separator, that band, then cells
                    // for all three.
                    val bands = createListOfCellsByName(sortBandList(allBands.toMutableList<ShallowProfile>()))

                    Timber.d("with new bands: ${newBands.isNotEmpty()}")

                    // A non-empty newBands always gives the separator plus at least one band here,
                    // so size exceeds one. Otherwise the list is already empty.
                    if (newBandCells.size > 1) {
                        newBandCells.addAll(bands)
                    } else {
                        newBandCells.clear()
                    }
                    Timber.d("Bands:\n${bands.joinToString("\n")}")

                    _bands.postValue(if (newBands.isEmpty()) bands else newBandCells)
                }
            }
        }
    }

    fun handleErrorMessage() {
        // setValue is used here, so this must be called on the main thread.
        _errorMessage.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
