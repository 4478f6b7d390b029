/*
 * Loads the current user's muted profiles from ProfileRepo on the view model's coroutine scope and
 * publishes them as Compose state, so a composable that reads mutedList redraws when the list
 * arrives.
 */
package se.dorvivia.bandbond.ui.main.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import timber.log.Timber

class MutedProfilesViewModel @Inject constructor(private val profileRepo: ProfileRepo) : ViewModel() {
    /**
     * Null until the first successful fetch; a failed fetch leaves the previous value unchanged.
     */
    var mutedList by mutableStateOf<List<ShallowProfileRemoteEntity>?>(null)

    fun fetchMutedProfiles() {
        Timber.d("fetch muted profiles")
        viewModelScope.launch {
            val result = profileRepo.getMutedUsers()
            Timber.d("repo resp: ${result is RepositoryResult.Fail}")
            when (result) {
                is RepositoryResult.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = result.value as List<ShallowProfileRemoteEntity>
                    Timber.d("Muted list: $list")
                    mutedList = list
                }
                is RepositoryResult.Fail -> {
                }
            }
        }
    }
}
