package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.utils.DateHelper

@Composable
fun ScheduleScreen(
    eventState: List<ShallowEventModel>?,
    onEventClicked: (Long) -> Unit,
    onAddEventClicked: (Long) -> Unit
) {
    // One date per weekday among the events that start within the schedule days
    val dates = remember {
        (eventState ?: emptyList()).mapNotNull { event ->
            val date = DateHelper.convertStringToDate(event.startTime)
            if (date != null && isWithInScheduleDay(date)) {
                date
            } else {
                null
            }
        }.distinctBy { it.day }.toMutableList()
    }
    // With no dated events nothing is drawn. The return also keeps dates.first() below from
    // throwing on an empty list.
    if (dates.isEmpty()) return
    val selectedDate = remember {
        val today = Date()
        // Date.day is the weekday, 0 for Sunday to 6, so this picks the date that falls on today's
        // weekday, else the first one.
        mutableStateOf(dates.firstOrNull { today.day == it.day } ?: dates.first())
    }
    val isMySchedule = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        ScheduleSelector(selectedDate, dates, {selectedDate.value = it}, isMySchedule, {isMySchedule.value = !isMySchedule.value})
        // The toggle only swaps the list view; the selected date carries over.
        if (isMySchedule.value){
            MySchedule(eventState, selectedDate, onEventClicked, onAddEventClicked)
        } else {
            Schedule(eventState, selectedDate, onEventClicked, onAddEventClicked)
        }
    }
}

@Composable
fun ScheduleSelector(selectedDate: State<Date>, listOfDates: List<Date>, onSelectDate: (Date) -> Unit, isMySchedule: State<Boolean>, onSelectMySchedule: () -> Unit) {
    val extendedDateSelector = remember { mutableStateOf(false) }

    // The row's callback toggles the menu, so a second tap closes it.
    ScheduleSelectorRow(selectedDate, { extendedDateSelector.value = !extendedDateSelector.value }, isMySchedule, onSelectMySchedule)

    DropdownMenu(
        expanded = extendedDateSelector.value,
        onDismissRequest = { extendedDateSelector.value = false }
    ) {
        listOfDates.forEach { date ->
            DropdownMenuItem(onClick = {
                onSelectDate(date)
                extendedDateSelector.value = false
            }) {
                Text(
                    text = SimpleDateFormat("EEEE d MMM", Locale.getDefault()).format(date),
                    fontWeight = if (date.day == selectedDate.value.day) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}
