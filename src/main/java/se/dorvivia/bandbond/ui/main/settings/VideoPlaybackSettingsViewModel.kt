/*
 * Holds the two autoplay preferences as LiveData, loads them once from PersonalProfileRepo when
 * created, and writes toggles back through it. Both start null until the load posts a value, so
 * observers can tell "not loaded yet" apart from false. A failed read falls back to false and
 * posts an error message.
 */
package se.dorvivia.bandbond.ui.main.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class VideoPlaybackSettingsViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {
    /**
     * Starts as null to mean "not loaded"; the fragment skips nulls.
     */
    private val _neverAutoPlay = MutableLiveData<Boolean>(null)
    val neverAutoPlay: LiveData<Boolean>
        get() = _neverAutoPlay

    private val _autoPlayCell = MutableLiveData<Boolean>(null)
    val autoPlayCell: LiveData<Boolean>
        get() = _autoPlayCell

    /**
     * Set only when a read fails; if both reads fail, the second message replaces the first.
     */
    private val _errorMessage = MutableLiveData<String>(null)
    val errorMessage: LiveData<String>
        get() = _errorMessage

    init {
        // Both reads run one after the other in viewModelScope: the cellular value first, then
        // never-autoplay. The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            val autoPlayCellResult = personalProfileRepo.getAutoPlayCellSettings()
            if(autoPlayCellResult is RepositoryResult.Fail) {
                _autoPlayCell.postValue(false)
                _errorMessage.postValue(createErrorMessage(autoPlayCellResult.code, autoPlayCellResult.errorMessage ))
            } else if(autoPlayCellResult is RepositoryResult.Success) {
                _autoPlayCell.postValue(autoPlayCellResult.value)
            }

            val neverAutoplayResult = personalProfileRepo.getNeverAutoPlaySettings()
            if(neverAutoplayResult is RepositoryResult.Fail) {
                _neverAutoPlay.postValue(false)
                _errorMessage.postValue(createErrorMessage(neverAutoplayResult.code, neverAutoplayResult.errorMessage ))
            } else if(neverAutoplayResult is RepositoryResult.Success) {
                _neverAutoPlay.postValue(neverAutoplayResult.value)
            }
        }
    }

    /**
     * Flips the cellular value and writes it to the repo and the LiveData. Null counts as false,
     * so a click before the load finishes stores true. Example: false gives true.
     */
    fun setAutoPlayCell() {
        if(_autoPlayCell.value == null) {
            personalProfileRepo.setAutoPlayCellSettings(true)
            _autoPlayCell.postValue(true)
        } else {
            val newValue = !_autoPlayCell.value!!
            personalProfileRepo.setAutoPlayCellSettings(newValue)
            _autoPlayCell.postValue(newValue)
        }
    }

    /**
     * Flips never-autoplay. Null counts as true, so a click before the load stores false. Example:
     * true gives false, and the fragment then re-enables the cellular button.
     */
    fun setNeverAutoPlay() {
        if(_neverAutoPlay.value == null) {
            personalProfileRepo.setNeverAutoPlaySettings(false)
            _neverAutoPlay.postValue(false)
        } else {
            val newValue = !_neverAutoPlay.value!!
            personalProfileRepo.setNeverAutoPlaySettings(newValue)
            _neverAutoPlay.postValue(newValue)
        }
    }
}
