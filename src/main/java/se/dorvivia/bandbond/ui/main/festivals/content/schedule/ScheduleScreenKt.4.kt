package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.utils.DateHelper

/**
 * Hours before 7 AM count toward the previous day; the result tells whether that
 * shifted time lies between 6 AM on the start's day and 6 AM the day after.
 */
private fun isWithInScheduleDay(start: Date): Boolean {
    val readyForSchedule = Calendar.getInstance().apply { time = start }
    // Hours 0 through 6 cover times up to 06:59.
    if (readyForSchedule[Calendar.HOUR_OF_DAY] in 0..6) {
        readyForSchedule.add(Calendar.DATE, -1)
    }
    val cal1 = Calendar.getInstance().apply {
        // Only the hour is set, so minutes and seconds still come from start.
        time = start
        set(Calendar.HOUR_OF_DAY, 6)
    }
    val cal2 = Calendar.getInstance().apply {
        time = start
        set(Calendar.HOUR_OF_DAY, 6)
        add(Calendar.DATE, 1)
    }

    return readyForSchedule.before(cal2) && readyForSchedule.after(cal1)
}

private fun isWithInSelectedDay(selectedDate: Date, start: Date): Boolean {
    var readyForSchedule = Calendar.getInstance().apply { time = start }
    if (readyForSchedule[Calendar.HOUR_OF_DAY] in 0..6) {
        readyForSchedule.add(Calendar.DATE, -1)
    }
    var selected = Calendar.getInstance().apply { time = selectedDate }
    // Only the day of month is compared, so a 02:00 start on the 15th matches a selected 14th;
    // month and year play no part.
    return selected[Calendar.DAY_OF_MONTH] == readyForSchedule[Calendar.DAY_OF_MONTH]

}

private fun getTitleText(event: ShallowEventModel): String {
    var text = ""
    // Band name goes first with the title on a second line; titleAlt is used only without band and
    // title.
    if (event.bands.firstOrNull() != null) {
        text = event.bands.firstOrNull()?.name ?: ""
        if (event.title != null) {
            text += "\n" + event.title
        }
    } else {
        if (event.title != null) {
            text = event.title
        } else if (!event.titleAlt.isBlank()) {
            text = event.titleAlt
        }
    }
    return text
}


private fun calculateHeight(startTime: String, endTime: String): Float {
    val starting = DateHelper.convertUtcTimeToLocalTimeDate(startTime)
    val ending = DateHelper.convertUtcTimeToLocalTimeDate(endTime)
    // If either time fails to parse, the height falls back to 100, the same as a one-hour slot.
    val minutes = TimeUnit.MILLISECONDS.toMinutes((ending?.time ?: return 100F) - (starting?.time ?: return 100F))
    // Height is 100 per hour, so a 90-minute set gives 150; toMinutes drops leftover seconds.
    return ((minutes/60F)*100F)
}

@Preview
@Composable
fun PreviewScheduleSelectorRow() {
    val calendar = Calendar.getInstance()
    val currentDay = remember { mutableStateOf(calendar.time) }
    val showMenu = remember { mutableStateOf(false) }
    ScheduleSelectorRow(
        currentDay,
        {},
        showMenu,
    ) { showMenu.value = !showMenu.value }
}
