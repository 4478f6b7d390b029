/*
 * Renders a label for one date in the schedule selector as a short English weekday plus day/month,
 * and appends markers when that date is today or the selected date. Reading selectedDate.value
 * during composition makes the label recompose when the selection changes.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextAlign
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private class ScheduleSelectorDateLabel(
  private val date: Date,
  private val selectedDate: State<Date>
) {

  @Composable
  operator fun invoke(rowScope: RowScope) {
    // Calendar.getInstance() also uses the default time zone, so all three calendars compare days
    // in the same zone.
    val calDate = Calendar.getInstance().also { it.time = date }
    val currentDate = Calendar.getInstance(TimeZone.getDefault())
    val selectedCalDate = Calendar.getInstance(TimeZone.getDefault()).also { it.time = selectedDate.value }
    // Both checks compare YEAR and DAY_OF_YEAR.
    val isToday = currentDate.get(Calendar.DAY_OF_YEAR) == calDate.get(
      Calendar.DAY_OF_YEAR
    ) && currentDate.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)
    val isSelectedDate = selectedCalDate.get(Calendar.DAY_OF_YEAR) == calDate.get(
      Calendar.DAY_OF_YEAR
    ) && selectedCalDate.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)
    // Falls back to "Select date" when getDisplayName returns null.
    val dayOfWeek = calDate.getDisplayName(
      Calendar.DAY_OF_WEEK,
      Calendar.SHORT,
      Locale.ENGLISH
    ) ?: "Select date"
    val dayOfMonth = calDate.get(Calendar.DAY_OF_MONTH).toString()
    // Calendar.MONTH counts from zero, so June (5) prints as 6.
    val month = (calDate.get(Calendar.MONTH) + 1).toString()
    // Handles four cases: today only gives "(Today)", selected only gives "•", both give "(Today)
    // •", and neither gives an empty string. For example, a selected Friday 7 June that is not
    // today renders "Fri 7/6 •".
    val today = if (isToday && !isSelectedDate) "(Today)" else if (!isToday && isSelectedDate) "•" else if (isToday && isSelectedDate) "(Today) •" else ""
    Text("$dayOfWeek $dayOfMonth/$month $today", textAlign = TextAlign.Center)
  }

}
