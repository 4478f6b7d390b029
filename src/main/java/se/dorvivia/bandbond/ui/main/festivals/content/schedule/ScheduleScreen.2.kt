package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.utils.DateHelper
import java.util.Calendar
import java.util.Date

// The Schedule composable works out the stage names, the column width, the start and end hours of the day and
// then lays out the event boxes, the time column and the stage name row.

@Composable
fun Schedule(
    eventState: List<ShallowEventModel>?,
    selectedDate: State<Date>,
    onEventClicked: (Long) -> Unit,
    onAddEventClicked: (Long) -> Unit,
) {
    // One entry per distinct stage name, ordered by map position; a missing mapItem yields a null
    // name.
    val stageNames =
        eventState?.distinctBy { it.mapItem?.name }
            ?.sortedBy { it.mapItem?.position }
            ?.map { it.mapItem?.name }
            ?: emptyList()

    // Example: 360dp split over 3 stages is 120, raised to 150.
    val stageWidth =
        if (stageNames.size > 1) {
            (LocalConfiguration.current.screenWidthDp / stageNames.size).coerceAtLeast(150).dp
        } else {
            (LocalConfiguration.current.screenWidthDp - 60).coerceAtLeast(150).dp
        }

    val currentDayEvents =
        eventState?.filter { event ->
            val startDate = DateHelper.convertUtcTimeToLocalTimeDate(event.startTime)
            startDate != null && isWithInSelectedDay(selectedDate.value, startDate)
        }

    val startTime = DateHelper.convertUtcTimeToLocalTimeDate(currentDayEvents?.minByOrNull { it.startTime }?.startTime)

    val startHour =
        if (startTime == null) {
            // Default start hour when the selected day has no events.
            6
        } else {
            Calendar
                .getInstance()
                .apply {
                    time = startTime
                }.get(Calendar.HOUR_OF_DAY)
        }

    // Scroll states
    val horizontalScrollState = rememberScrollState()
    val verticalScrollState = rememberScrollState()

    // The last element has the latest start, which need not be the latest end.
    val sortedDayEvents = currentDayEvents?.sortedBy { it.startTime }
    val lastEvent = sortedDayEvents?.lastOrNull()
    val endTime = DateHelper.convertUtcTimeToLocalTimeDate(lastEvent?.endTime)
    // Hour past the latest start plus 45 minutes, then mapped: 1–4 becomes 25–28 so the grid runs
    // past midnight, and any other hour gives 24. Example: end 01:30 → 02:15 → 26; end 22:00 →
    // 22:45 → 24.
    val endHour =
        if (endTime == null) {
            // With no end time, 1h45 after the last start stands in for it.
            DateHelper.convertUtcTimeToLocalTimeDate(lastEvent?.startTime)?.let {
                val calendar = Calendar.getInstance().apply { this.time = it }
                calendar.add(Calendar.HOUR, 1)
                calendar.add(Calendar.MINUTE, 45)
                calendar.get(Calendar.HOUR_OF_DAY)
            } ?: 0
        } else {
            val endCalendar =
                Calendar.getInstance().apply {
                    this.time = endTime
                    add(Calendar.MINUTE, 45)
                }
            endCalendar.get(Calendar.HOUR_OF_DAY)
        }.let { hour -> if (1 <= hour && hour <= 4) hour + 24 else 24 }

    Box(contentAlignment = Alignment.TopStart) {
        ScheduleBox(
            horizontalScrollState,
            verticalScrollState,
            stageNames,
            stageWidth,
            startHour,
            sortedDayEvents,
            onEventClicked,
            onAddEventClicked,
            endHour,
        )
        // Drawn after ScheduleBox so they sit above it, sharing its scroll states to stay aligned.
        TimeColumn(verticalScrollState, startHour, endHour)
        StageNameRow(horizontalScrollState, stageNames, stageWidth)
    }
}
