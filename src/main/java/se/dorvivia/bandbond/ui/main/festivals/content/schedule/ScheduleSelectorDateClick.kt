/*
 * Acts as the click action for one date entry: it first passes its fixed date to onSelectDate,
 * then sets extendedDateSelector to false so the expanded selector closes after the choice.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.runtime.MutableState
import java.util.Date

private class ScheduleSelectorDateClick(
  private val onSelectDate: (Date) -> Unit,
  private val date: Date,
  private val extendedDateSelector: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    onSelectDate.invoke(date)
    extendedDateSelector.value = false
  }
}
