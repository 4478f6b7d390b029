package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.whiteTransparent33
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Stateless row. Both callbacks take no arguments, and the caller owns the date and toggle state.
 */
@Composable
fun ScheduleSelectorRow(
    selectedDate: State<Date>,
    onDateClick: () -> Unit,
    isMySchedule: State<Boolean>,
    onCheckMySchedule: () -> Unit,
){
    // Reading isMySchedule here makes the whole row recompose and turn red while "My schedule" is
    // on.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isMySchedule.value) {
                bandbondRed
            } else {
                Color.Black
            })
            .wrapContentHeight()
    ) {
        // A fresh calendar in the default time zone is built on every recomposition, so day and
        // month follow the device's zone.
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate.value

        // The date chooser button
        Button(
            onClick = { onDateClick() },
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = 0.dp, bottom = 4.dp)
                .wrapContentSize()
                .align(Alignment.CenterStart),
            shape = RoundedCornerShape(90.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor         = whiteTransparent33,
                contentColor            = Color.White
            )
        ) {
            // Calendar.MONTH is zero-based, hence the +1. The weekday name always uses
            // Locale.ENGLISH whatever the device locale, and "Select date" only shows if no short
            // name is found. For example, a Friday on 7 June renders as "Fri 7/6", day before
            // month.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button text
                Text(
                    text = (calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH)
                        ?: "Select date")
                            + " " +
                            calendar[Calendar.DAY_OF_MONTH] + "/" + (calendar[Calendar.MONTH]+1),
                    textAlign = TextAlign.Center
                )

                // The arrow icon
                Icon(
                    modifier = Modifier.padding(start = 4.dp),
                    painter  = painterResource(id = R.drawable.arrow_down),
                    contentDescription = null
                )
            }
        }

        // "My schedule" toggle switch
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(R.string.festival_my_schedule), color = Color.White)
            // The new checked value passed by the Switch is dropped, so the caller must flip
            // isMySchedule itself or the switch will not move.
            Switch(
                checked = isMySchedule.value,
                onCheckedChange = { onCheckMySchedule() },
                modifier = Modifier.padding(end = 8.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = whiteTransparent33,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.DarkGray
                )
            )
        }
    }
}
