/*
 * Loads the user's activities from the repository, arranges them into one mixed list for display,
 * and exposes that list and any load error through LiveData. fetchActivities runs the repository
 * call in the view model's coroutine scope. It posts either the arranged list or a formatted error
 * string. handleErrorMessage resets the error to null so an observer can treat it as shown. The
 * last two methods pass straight through to the repository.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.ActivityModel
import se.dorvivia.bandbond.data.domain.models.toKey
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo

class ProfileActivityViewModel @Inject constructor(private val activitiesRepo: ActivitiesRepo) : ViewModel() {

    private val _errorMessage = MutableLiveData<String?>(null)
    /**
     * Items are either a single ActivityModel or a List<ActivityModel> group, so observers must
     * check each item's type.
     */
    private val _activityList = MutableLiveData<List<Any>>()

    val errorMessage: LiveData<String?> get() = _errorMessage

    val activityList: LiveData<List<Any>> get() = _activityList

    fun fetchActivities(force: Boolean) {
        viewModelScope.launch {
            when (val result = activitiesRepo.getUserActivities(force)) {
                is RepositoryResult.Success -> {
                    val flatActivities = result.value as List<ActivityModel>
                    // Older activities are grouped by key, keeping one entry per actor
                    val groupedActivities = flatActivities
                            .filter { !it.isNew }
                            .groupBy { it.toKey() }
                            .values
                            .map { it.distinctBy { activity -> activity.actor.id } }
                    // New activities skip grouping and de-duplication and always appear as single
                    // items.
                    val newItems = flatActivities
                            .filter { it.isNew }
                    // Groups left with one activity after de-duplication become single items
                    // again. For example, an older key with actors A, A, B becomes the list [A,
                    // B], while A, A becomes the single item A.
                    val newSingularActivities = groupedActivities
                            .filter { it.size == 1 }
                            .flatten()
                    val newGroupedActivities = groupedActivities
                            .filter{it.size > 1}
                    // A group sorts by the date of its first element, which is the first in
                    // repository order, not necessarily its newest.
                    val newActivities = (newItems + newGroupedActivities + newSingularActivities).sortedByDescending { item ->
                        when(item) {
                            is ActivityModel -> item.date
                            else -> (item as List<ActivityModel>).first().date
                        }
                    }

                    _activityList.postValue(newActivities)
                }
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue("Could not load activities: ${result.code} ${result.errorMessage}",
                    )
                }
            }
        }
    }

    fun handleErrorMessage() {
        // Assigns value directly rather than posting it, so this must be called on the main
        // thread.
        _errorMessage.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun updateCheckActivityDate() {
        activitiesRepo.setLastCheckedActivities()
    }

    fun clearAllNewActivities() {
        activitiesRepo.clearAllCurrentNewActivities()
    }
}
