package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import java.util.Calendar
import java.util.Date
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.postTopBarTitle
import se.dorvivia.bandbond.utils.DateHelper

// Lays out the stage columns with hour dividers and places each stage's events on a
// scrollable timeline, 100 dp per hour counted from the first hour.
@Composable
private fun ScheduleBox(
    horizontalScroll: ScrollState,
    verticalScrollState: ScrollState,
    stages: List<String>,
    stageAreaWidth: Dp,
    first: Int,
    eventState: List<ShallowEventModel>?,
    onEventClicked: (Long) -> Unit,
    onAddEventClicked: (Long) -> Unit,
    untilHours: Int = 24
) {
    // Horizontal scrolling is enabled only when there is more than one stage.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(top = 26.dp)
            .horizontalScroll(horizontalScroll, enabled = stages.size > 1)
            .verticalScroll(verticalScrollState)
            .sizeIn(
                minHeight = (untilHours * 100).dp
            )
    ) {

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            for (n in stages.indices) {
                val color = if (n % 2 == 0) almostBlack
                else postTopBarTitle

                Column(
                    modifier = Modifier
                        .padding(
                            start = if (n == 0) 40.dp else 0.dp,
                            end = if (n == stages.lastIndex) 40.dp else 0.dp
                        )
                        .width(stageAreaWidth)
                        .sizeIn(
                            minHeight = (untilHours * 100).dp
                        )
                        .zIndex(0.7F)
                        .background(color = color),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    for (hour in first..untilHours) {
                        // Each divider plus its 99 dp bottom padding takes 100 dp, which matches
                        // the 100 dp per hour used for event offsets. The inclusive range draws
                        // untilHours - first + 1 lines.
                        Divider(
                            modifier = Modifier
                                .padding(bottom = (100 - 1).dp),
                            color = Color.White
                        )
                    }
                }
            }
        }

        // This row is stacked over the column row in the same Box. Its 40 dp start matches the
        // first column's padding so that events sit over their stage's column.
        Row(
            modifier = Modifier
                .padding(start = 40.dp)
                .fillMaxHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Events are matched to a stage by map item name. A null eventState or an unmatched
            // name draws nothing for that stage.
            stages.forEach { stage ->

                val events =
                    eventState?.filter { it.mapItem?.name == stage }

                Box(
                    modifier = Modifier
                        .width(stageAreaWidth),
                    contentAlignment = Alignment.TopStart,
                ) {
                    for (h in first..untilHours) {
                        events?.forEach { event ->

                            val date: Date? =
                                DateHelper.convertUtcTimeToLocalTimeDate(event.startTime)

                            // An event whose start time converts to null is not drawn.
                            date?.run {
                                val cal = Calendar.getInstance()
                                cal.time = date
                                var dayHour = cal[Calendar.HOUR_OF_DAY]
                                // Early-morning hours belong to the previous festival day
                                dayHour = when (dayHour) {
                                    // Starts from 00 to 05 are moved to 24 to 29 so they fall
                                    // below the evening hours instead of above first.
                                    0 -> 24
                                    1 -> 25
                                    2 -> 26
                                    3 -> 27
                                    4 -> 28
                                    5 -> 29
                                    else -> dayHour
                                }
                                // Minutes are scaled to the 100 dp hour using integer division, so
                                // 30 min gives 50 dp and 59 min gives 98 dp.
                                val halfHourMin = ((cal[Calendar.MINUTE] * 100) / 60)
                                // The offset is the hour's distance from first times 100 dp plus
                                // the minute part. With first = 18, an 01:15 start becomes hour 25
                                // and lands at 700 + 25 = 725 dp.
                                val totalMinutesFromStart =
                                    ((dayHour - first) * 100) + halfHourMin

                                val modifier = Modifier
                                    .width(stageAreaWidth)
                                    .padding(start = 4.dp, end = 4.dp)
                                    .offset(y = totalMinutesFromStart.dp)

                                Event(
                                    model = event,
                                    modifier = modifier,
                                    onEventClicked = onEventClicked,
                                    onAddEventClicked = onAddEventClicked
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
