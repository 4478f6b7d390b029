/*
 * Holds the stage names for the schedule screen in plain mutable collections, not Compose state,
 * so changing them does not by itself trigger recomposition.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import timber.log.Timber
import javax.inject.Inject

class ScheduleViewModel @Inject constructor(

) : ViewModel() {

  val stages = mutableListOf<String>()

  val dates = mutableMapOf<String, List<ShallowEventModel>>()

  /**
   * Replaces the contents of stages on every call.
   */
  fun sortData(eventState: State<List<ShallowEventModel>?>) {
    stages.clear()
    // Deduplicates names before dropping nulls. A null event list leaves stages empty.
    eventState.value?.map { it.mapItem?.name }
      ?.distinctBy { it }
      ?.filterNotNull()
      ?.forEach { stages.add(it) }
    Timber.d("All stages: ${stages.joinToString("; ")}")
  }

}
