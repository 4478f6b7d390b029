/*
 * Renders a festival's daily timetable: a date picker and a "my schedule" switch on top, then
 * either a grid with one column per stage or a timeline of only the saved events. ScheduleScreen
 * derives the pickable days from the events and holds the selected day and the switch flag as
 * State objects, which the selector row reads and changes through callbacks and which Schedule or
 * MySchedule read. Both timetables place events on a vertical scale of 100 dp per hour, counted
 * from the first hour of the day, and hours after midnight are counted as 24 and up so late-night
 * events stay on the previous festival day. In the stage grid, the hour labels and stage headers
 * share scroll states with the grid so they move with it. Each event is drawn by Event, whose add
 * button calls back with the event id and shows a spinner until the event's saved flag changes or
 * a new event instance arrives.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.ui.theme.postTopBarTitle
import se.dorvivia.bandbond.ui.theme.whiteTransparent33
import se.dorvivia.bandbond.utils.DateHelper

/**
 * Draws nothing at all when no event starts within a schedule day, because of the early return
 * below. The selected day is remembered without a key, so it is picked once and afterwards changed
 * only through the selector. The my-schedule flag starts off and flips on each switch change.
 */
@Composable
fun ScheduleScreen(
    eventState: List<ShallowEventModel>?,
    onEventClicked: (Long) -> Unit,
    onAddEventClicked: (Long) -> Unit
) {
    // One date per weekday among the events that start within the schedule days
    val dates = remember(eventState) {
        (eventState ?: emptyList()).mapNotNull { event ->
            val date = DateHelper.convertStringToDate(event.startTime)
            // Events whose start cannot be converted are dropped along with those outside a
            // schedule day. distinctBy then keeps the first date seen for each Date.day value, the
            // day of the week, so the list stays in event order.
            if (date != null && isWithInScheduleDay(date)) {
                date
            } else {
                null
            }
        }.distinctBy { it.day }.toMutableList()
    }
    if (dates.isEmpty()) return
    val selectedDate = remember {
        val today = Date()
        // Example: today is a Saturday and the list holds a Friday and a Saturday, so the Saturday
        // is selected. With no Saturday in the list, the first date in event order is used.
        mutableStateOf(dates.firstOrNull { today.day == it.day } ?: dates.first())
    }
    val isMySchedule = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The selector writes the shared states through these lambdas. Reading isMySchedule.value
        // below makes this Column recompose when the switch flips.
        ScheduleSelector(selectedDate, dates, {selectedDate.value = it}, isMySchedule, {isMySchedule.value = !isMySchedule.value})
        if (isMySchedule.value){
            MySchedule(eventState, selectedDate, onEventClicked, onAddEventClicked)
        } else {
            Schedule(eventState, selectedDate, onEventClicked, onAddEventClicked)
        }
    }
}

/**
 * Shows the selector row plus a dropdown of the given dates. Tapping the date button toggles the
 * dropdown, and choosing a date reports it and closes the menu. The dates appear in the order
 * given, and the entry whose weekday matches the selected date is bold.
 */
@Composable
fun ScheduleSelector(selectedDate: State<Date>, listOfDates: List<Date>, onSelectDate: (Date) -> Unit, isMySchedule: State<Boolean>, onSelectMySchedule: () -> Unit) {
    val extendedDateSelector = remember { mutableStateOf(false) }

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
                // Each entry shows the full weekday name, day of month and short month in the
                // device locale, for example Friday 14 Jun in English. A new SimpleDateFormat is
                // built for every entry on each composition.
                Text(
                    text = SimpleDateFormat("EEEE d MMM", Locale.getDefault()).format(date),
                    fontWeight = if (date.day == selectedDate.value.day) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}

// The Schedule composable works out the stage names, the column width, the start and end hours of the day and
// then lays out the event boxes, the time column and the stage name row.

@Composable
fun Schedule(
    eventState: List<ShallowEventModel>?,
    selectedDate: State<Date>,
    onEventClicked: (Long) -> Unit,
    onAddEventClicked: (Long) -> Unit,
) {
    // Stages come from the events' map items: one entry per distinct map item name, ordered by the
    // map item position of the first event with that name. A null name is kept as its own stage.
    // All events are used here, not only the selected day's, so the columns stay the same across
    // days.
    val stageNames =
        eventState?.distinctBy { it.mapItem?.name }
            ?.sortedBy { it.mapItem?.position }
            ?.map { it.mapItem?.name }
            ?: emptyList()

    // With several stages, each column gets an equal share of the screen width but at least 150
    // dp; wider than that, the grid scrolls sideways. A single stage, or none, takes the width
    // minus 60 dp. Example: a 400 dp screen with 3 stages gives 133, raised to 150; with 1 stage
    // it gives 340.
    val stageWidth =
        if (stageNames.size > 1) {
            (LocalConfiguration.current.screenWidthDp / stageNames.size).coerceAtLeast(150).dp
        } else {
            (LocalConfiguration.current.screenWidthDp - 60).coerceAtLeast(150).dp
        }

    // currentDayEvents is null only when eventState is null. Events whose start cannot be
    // converted to a local time are left out.
    val currentDayEvents =
        eventState?.filter { event ->
            val startDate = DateHelper.convertUtcTimeToLocalTimeDate(event.startTime)
            startDate != null && isWithInSelectedDay(selectedDate.value, startDate)
        }

    // The earliest event is found by comparing the raw startTime strings, and its local hour
    // becomes the first row of the grid. With no events on the day, the grid starts at 6.
    val startTime = DateHelper.convertUtcTimeToLocalTimeDate(currentDayEvents?.minByOrNull { it.startTime }?.startTime)

    val startHour =
        if (startTime == null) {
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
    // ScheduleBox and TimeColumn share this vertical state, so the hour labels scroll with the
    // grid. StageNameRow shares the horizontal state with ScheduleBox, so the headers stay above
    // their columns.
    val verticalScrollState = rememberScrollState()

    // The last event is the one with the greatest startTime string, which is not always the one
    // that ends last.
    val sortedDayEvents = currentDayEvents?.sortedBy { it.startTime }
    val lastEvent = sortedDayEvents?.lastOrNull()
    val endTime = DateHelper.convertUtcTimeToLocalTimeDate(lastEvent?.endTime)
    // The end hour is the last event's end plus 45 minutes, or, when it has no end, its start plus
    // 1 hour 45 minutes. Hours 1 to 4 then become 25 to 28, and every other hour, including 0 when
    // there are no events, becomes 24. Example: an end at 01:30 gives 02:15, hour 2, so the grid
    // runs to 26; an end at 23:10 gives 23:55, hour 23, so it runs to 24.
    val endHour =
        if (endTime == null) {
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

    // Box stacks its children in order, so the time labels and stage headers are drawn over the
    // grid.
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
        TimeColumn(verticalScrollState, startHour, endHour)
        StageNameRow(horizontalScrollState, stageNames, stageWidth)
    }
}

/**
 * Draws the strip of stage headers. Null names get no header but still advance the index, so each
 * header's colour is picked by its stage's position, the same way ScheduleBox colours its columns.
 * Sideways scrolling is enabled only with more than one stage, as in the grid.
 */
@Composable
private fun StageNameRow(
    state: ScrollState,
    stages: List<String?>,
    stageAreaWidth: Dp,
) {
    Row(
        modifier =
            Modifier
                .horizontalScroll(state, enabled = stages.size > 1),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        stages.forEachIndexed { i, stage ->
            stage?.let {
                val backgroundColor = if (i % 2 == 0) almostBlack else postTopBarTitle
                val modifier =
                    Modifier
                        .padding(
                            start = if (i == 0) 40.dp else 0.dp,
                            end = if (i == stages.lastIndex) 40.dp else 0.dp,
                        ).width(stageAreaWidth)
                        .background(backgroundColor)

                // This padding comes after width and background in the chain, so the 4 dp top and
                // bottom space lies inside the coloured area.
                Text(
                    text = it,
                    modifier = modifier.padding(top = 4.dp, bottom = 4.dp).zIndex(0.9f),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Draws hour labels from first through last, one 100 dp box per hour, the same spacing as the
 * grid's dividers. Its transparent background lets the grid show through. Example: first 20 and
 * last 26 give labels 20:00 through 02:00.
 */
@Composable
private fun TimeColumn(
    state: ScrollState,
    first: Int,
    last: Int,
) {
    Column(
        modifier = Modifier.verticalScroll(state).padding(top = 18.dp).background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        (first..last).forEach { i ->
            Box(modifier = Modifier.height(100.dp), contentAlignment = Alignment.TopStart) {
                // Hours past midnight wrap around and get a leading zero
                Text(
                    text = "${if (i >= 24) "0${i - 24}" else i}:00",
                    modifier = Modifier.zIndex(0.8f),
                    color = Color.White,
                    fontSize = 13.sp,
                )
            }
        }
    }
}

// Draws one schedule entry with its colored background, title, times, map name and add button.
@Composable
fun Event(
    event: ShallowEventModel,
    modifier: Modifier = Modifier,
    onClick: (Long) -> Unit,
    onAddEventClicked: (Long) -> Unit,
) {
    // Keyed on the event instance: a fresh copy (after a failed save) starts without a spinner,
    // and the check below resyncs isSaved from event.saved.
    var isSaved by remember(System.identityHashCode(event)) { mutableStateOf(event.saved) }
    var isLoading by remember(System.identityHashCode(event)) { mutableStateOf(false) }
    
    // Reset loading state when saved state changes
    if (isSaved != event.saved) {
        // This write happens during composition. When a new event's saved flag differs from the
        // remembered one, the spinner is cleared and the icon switches between add and check.
        isSaved = event.saved
        isLoading = false
    }
    
    // The colour reads event.saved directly, so it changes in the same composition as the reset
    // above.
    val eventColor = if (event.saved) bandbondRed else coldGray
    // Height is 100 dp per hour of duration: a 90-minute event gives 150 dp, and a missing end
    // gives 100.
    val height = calculateHeight(event.startTime, event.endTime)

    // sizeIn with equal minimum and maximum pins the box to that height. The caller's modifier,
    // which carries the width and offset, is applied first.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(eventColor, shape = RoundedCornerShape(4.dp))
            .clickable { onClick(event.id) }
            .sizeIn(minHeight = height.dp, maxHeight = height.dp)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 10.dp)
        ) {

            val titleText = getTitleText(event)
            // Below 60 dp, that is for events shorter than 36 minutes, the text is smaller, the
            // top padding is halved and the title keeps to one line.
            val textSize: TextUnit = if (height < 60) 12.sp else 14.sp

            // A cancelled event gets a bold label line above the title. The title then drops its
            // own top padding, so the label takes that place.
            if (event.cancelled) Text(
                text = stringResource(R.string.cancelled) + ":",
                modifier = Modifier.padding(start = 0.dp, top = if (height < 60) 3.dp else 6.dp, end = 10.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = titleText,
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = if (event.cancelled) 0.dp else if (height < 60) 3.dp else 6.dp,
                    end = 10.dp
                ),
                color = Color.White,
                fontSize = textSize,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (height < 60) 1 else 2
            )

            // Starttime with local time
            DateHelper.getLocalFestivalStartTime(event.startTime)?.let {
                Text(
                    text = it,
                    color = Color.White,
                    fontSize = textSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // A missing map item shows an empty string.
            Text(
                text= event.mapItem?.name?.let { it } ?: "",
                color = Color.White,
                fontSize = textSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1

            )

        }
        
        // Bottom end container for the add button
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(40.dp)
                .clickable {
                    // Taps are ignored while loading. The flag is cleared only by the resync
                    // above, or by a new event instance, which restarts both remembered values.
                    if (!isLoading) {
                        isLoading = true
                        onAddEventClicked(event.id)
                    }
                }
        ) {
            // The spinner takes the other of the two event colours, so it contrasts with the box
            // behind it.
            if (isLoading) {
                // Show loading indicator
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(30.dp),
                    color = if (eventColor == bandbondRed) coldGray else bandbondRed
                )
            } else {
                // Show icon
                Icon(
                    painter = painterResource(id = if (event.saved) R.drawable.calendar_check else R.drawable.calendar_add),
                    contentDescription = "Add event",
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.White
                )
            }
        }
        
    }
}

/**
 * Draws the bar with the date button on the left and the my-schedule switch on the right; the bar
 * turns red while my schedule is on. It only reads the two states and reports taps, leaving the
 * state changes to its callbacks.
 */
@Composable
fun ScheduleSelectorRow(
    selectedDate: State<Date>,
    onDateClick: () -> Unit,
    isMySchedule: State<Boolean>,
    onCheckMySchedule: () -> Unit,
){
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
        // A fresh Calendar on each composition holds the selected date, for the label's weekday,
        // day and month fields.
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
            // The label is the English short weekday followed by day/month, with one added because
            // Calendar.MONTH counts from zero, for example Fri 14/6 for a Friday in June. "Select
            // date" appears only if no weekday name is returned.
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
            // The switch holds no state of its own: onCheckMySchedule flips the caller's flag, and
            // the new value comes back through isMySchedule.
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

// Draws the timeline of hour labels and the saved events of the selected day.
@Composable
fun MySchedule(
   list: List<ShallowEventModel>?,
   selectedDate: State<Date>,
   onEventClicked: (eventId: Long) -> Unit,
   onAddEventClicked: (eventId: Long) -> Unit,
) {
   // Used to show our scheduled events (saved)
   val scheduledFestival =
      list
         ?.filter { it.saved }
         ?.filter {
            // Keeps only saved events whose local start falls on the selected festival day. An
            // event whose start cannot be converted counts as outside the day.
            DateHelper.convertUtcTimeToLocalTimeDate(it.startTime)?.let { start ->
               isWithInSelectedDay(selectedDate.value, start)
            } ?: false
         }?.sortedBy { it.startTime }

   // Used for calculating the first hour in the timeline.
   val events =
      list
         ?.filter {
            // All events of the day, saved or not, set the first hour, so this timeline starts at
            // the same hour as the stage grid for that day.
            DateHelper.convertUtcTimeToLocalTimeDate(it.startTime)?.let { start ->
               isWithInSelectedDay(selectedDate.value, start)
            } ?: false
         }?.sortedBy { it.startTime }

   // The earliest event is found by comparing startTime strings.
   val firstEvent = events?.minByOrNull { it.startTime }?.startTime
   // 6 is kept when the day has no events or the first start cannot be converted.
   var firstHour = 6

   firstEvent?.let {
      firstHour =
         DateHelper
            .convertUtcTimeToLocalTimeDate(firstEvent)
            ?.let { localtimeDate ->
               val calendar = Calendar.getInstance()
               calendar.time = localtimeDate
               TimeUnit.MILLISECONDS.toMinutes(calendar.timeInMillis)
               // The block's value is the local hour of the first start.
               calendar.get(Calendar.HOUR_OF_DAY)
            } ?: 6
   }
   val lastEvent = scheduledFestival?.lastOrNull()

   // Unlike the stage grid, the end comes from the last saved event. Example: a last saved event
   // ending 23:30 gives 00:15 after adding 45 minutes, hour 0, which becomes 24 below.
   val lastHour =
      DateHelper
         .convertUtcTimeToLocalTimeDate(lastEvent?.endTime)
         ?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            calendar.add(Calendar.MINUTE, 45) // add timespan to fit in timeline in hours closest to the current hour.
            calendar.get(Calendar.HOUR_OF_DAY)
         } ?: DateHelper
         .convertUtcTimeToLocalTimeDate(lastEvent?.startTime)
         ?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            calendar.add(Calendar.HOUR, 1) // If null lets assume start is +1 hour
            calendar.add(Calendar.MINUTE, 45) // add timespan to fit in timeline in hours
            calendar.get(Calendar.HOUR_OF_DAY)
         } ?: 0

   // Hours 1 to 4 mean the timeline runs past midnight. Every other value, including 0 when there
   // are no saved events, ends it at 24.
   val lastHourToDisplay = if (lastHour in 1..4) 24 + lastHour else 24

   // Keys are row numbers in order, and each row holds up to four overlapping saved events.
   val allEvents = mutableMapOf<Int, MutableList<ShallowEventModel>>()

   // TODO Extract this logic to some kind of editor.
   // An event joins the current row while the row has fewer than four events and it overlaps one of them;
   // otherwise it starts the next row.
   scheduledFestival?.let {
      var pos = 0
      // Events arrive sorted by start. Example: A (18:00–19:00) fills row 0. B starts 18:30,
      // before A ends, and joins. C starts 19:15, not before A's end but before B's end at 20:00,
      // so it joins. D starts 21:00, overlaps none and opens row 1. A fifth overlapping event
      // would also open a new row.
      it.forEach { event ->
         if (allEvents[pos].isNullOrEmpty()) {
            allEvents.getOrPut(pos) { mutableListOf() }.add(event)
         } else {
            val totalElementsInPos = allEvents[pos]?.size ?: 0
            if (totalElementsInPos < 4) {
               if (allEvents[pos]?.firstOrNull {
                     val endTime = it.endTime
                     when {
                        endTime != null -> {
                           DateHelper.getMilliSec(event.startTime) < DateHelper.getMilliSec(endTime)
                        }

                        else -> {
                           // An event with no end counts as one hour long, 3,600,000 ms, for the
                           // overlap test.
                           DateHelper.getMilliSec(event.startTime) < (DateHelper.getMilliSec(it.startTime) + 3_600_000)
                        }
                     }
                  } != null
               ) {
                  allEvents.getOrPut(pos) { mutableListOf() }.add(event)
               } else {
                  pos++
                  allEvents.getOrPut(pos) { mutableListOf() }.add(event)
               }
            } else {
               pos++
               allEvents.getOrPut(pos) { mutableListOf() }.add(event)
            }
         }
      }
   }

   // The hour labels and the event rows sit in one Box that scrolls vertically as a whole, so
   // labels and events move together.
   Box(
      modifier =
         Modifier
            .fillMaxWidth()
            .background(postTopBarTitle)
            .verticalScroll(rememberScrollState()),
   ) {
      Column {
         // Each hour gets a label and a white divider, spaced by the 82 dp bottom padding plus the
         // row's own height. The events below are placed at 100 dp per hour.
         for (i in firstHour..lastHourToDisplay) {
            val hour =
               if (i >= 24) {
                  "0${i - 24}"
               } else {
                  i.toString()
               }
            Row(
               modifier = Modifier.padding(bottom = 82.dp),
               verticalAlignment = Alignment.CenterVertically,
            ) {
               Text(
                  modifier =
                     Modifier
                        .padding(start = 4.dp, end = 4.dp)
                        .zIndex(1.0f),
                  text = "$hour:00",
                  color = Color.White,
               )
               Divider(
                  color = Color.White,
               )
            }
         }
      }

      // Each row is placed by its first event, which has the earliest start in the row because
      // events were added in start order.
      allEvents.keys.forEach { row ->
         DateHelper.convertUtcTimeToLocalTimeDate(allEvents[row]?.firstOrNull()?.startTime)?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            var currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            // Hours 0 to 5 count as 24 to 29, matching the past-midnight hours in the labels.
            if (currentHour in 0..5) {
               currentHour += 24
            }
            // Example: with firstHour 12, a row starting at 20:45 gives (20 - 12) * 100 + 45 * 100
            // / 60 = 800 + 75 = 875 dp from the top.
            val position = (((currentHour) - firstHour) * 100) + ((calendar.get(Calendar.MINUTE)) * 100 / 60)
            // The row's first start in whole minutes, which is the base for the offsets of the
            // other events in the row.
            val time =
               allEvents[row]?.firstOrNull()?.startTime?.let { startTime ->
                  TimeUnit.MILLISECONDS.toMinutes(DateHelper.getMilliSec(startTime))
               } ?: 0L

            Row(
               modifier =
                  Modifier
                     .fillMaxWidth()
                     .offset(y = position.dp)
                     .padding(start = 40.dp, top = 10.dp),
            ) {
               // Each event takes an equal share of the width through weight. It is pushed down by
               // its start minus the row's first start, at 100 dp per hour, and never by a
               // negative amount. Example: 18:30 in a row starting at 18:00 gets 50 dp.
               allEvents[row]?.forEach { item ->
                  val itemPosition =
                     ((TimeUnit.MILLISECONDS.toMinutes(DateHelper.getMilliSec(item.startTime)) - time) * 100 / 60)
                        .coerceAtLeast(0L)
                  Event(
                     item,
                     modifier =
                        Modifier
                           .weight(1.0f)
                           .offset(y = itemPosition.toInt().dp)
                           .padding(start = 4.dp, end = 4.dp),
                     onEventClicked,
                     onAddEventClicked,
                  )
               }
            }
         }
      }
   }
}

// Lays out the stage columns with hour dividers and places each stage's events on a
// scrollable timeline, 100 dp per hour counted from the first hour.
@Composable
private fun ScheduleBox(
    horizontalScroll: ScrollState,
    verticalScrollState: ScrollState,
    stages: List<String?>,
    stageAreaWidth: Dp,
    first: Int,
    eventState: List<ShallowEventModel>?,
    onEventClicked: (Long) -> Unit,
    onAddEventClicked: (Long) -> Unit,
    untilHours: Int = 24
) {
    // The content is at least untilHours * 100 dp tall, for example 2,600 dp when the grid runs to
    // 26. It scrolls both ways with the states shared with the header strip and the time column.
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

        // This first row draws the column backgrounds, alternating colours by stage index, with 40
        // dp insets before the first column and after the last.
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
                    // Each divider has 99 dp of space under it, so with its 1 dp line every hour
                    // from first to untilHours takes 100 dp.
                    for (hour in first..untilHours) {
                        Divider(
                            modifier = Modifier
                                .padding(bottom = (100 - 1).dp),
                            color = Color.White
                        )
                    }
                }
            }
        }

        // This second row holds the events, one box per stage, starting 40 dp in to line up with
        // the first column.
        Row(
            modifier = Modifier
                .padding(start = 40.dp)
                .fillMaxHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Events are matched to a column by map item name, so events with a null name go to
            // the column of the null stage.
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

                            date?.run {
                                val cal = Calendar.getInstance()
                                cal.time = date
                                // Example: with first 18, an event at 01:15 becomes hour 25 and is
                                // placed at (25 - 18) * 100 + 25 = 725 dp.
                                var dayHour = cal[Calendar.HOUR_OF_DAY]
                                // Early-morning hours belong to the previous festival day
                                dayHour = when (dayHour) {
                                    0 -> 24
                                    1 -> 25
                                    2 -> 26
                                    3 -> 27
                                    4 -> 28
                                    5 -> 29
                                    else -> dayHour
                                }
                                // Minutes scale to hundredths of an hour, so 30 minutes gives 50
                                // dp.
                                val minuteOffset = ((cal[Calendar.MINUTE] * 100) / 60)
                                val offsetFromFirstHour =
                                    ((dayHour - first) * 100) + minuteOffset

                                val modifier = Modifier
                                    .width(stageAreaWidth)
                                    .padding(start = 4.dp, end = 4.dp)
                                    .offset(y = offsetFromFirstHour.dp)

                                Event(
                                    event = event,
                                    modifier = modifier,
                                    onClick = onEventClicked,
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

/**
 * Hours before 7 AM count toward the previous day; the result tells whether that
 * shifted time lies between 6 AM on the start's day and 6 AM the day after.
 */
private fun isWithInScheduleDay(start: Date): Boolean {
    // Example: a start at 20:00 stays on its own day and lies after 06:00 that day and before
    // 06:00 the next, so it is accepted.
    val readyForSchedule = Calendar.getInstance().apply { time = start }
    if (readyForSchedule[Calendar.HOUR_OF_DAY] in 0..6) {
        readyForSchedule.add(Calendar.DATE, -1)
    }
    // dayStart and dayEnd keep the start's minutes and seconds, because only the hour is set to 6.
    val dayStart = Calendar.getInstance().apply {
        time = start
        set(Calendar.HOUR_OF_DAY, 6)
    }
    val dayEnd = Calendar.getInstance().apply {
        time = start
        set(Calendar.HOUR_OF_DAY, 6)
        add(Calendar.DATE, 1)
    }

    return readyForSchedule.before(dayEnd) && readyForSchedule.after(dayStart)
}

/**
 * The start is shifted back a day when its hour is 0 to 6, and then only the day of month is
 * compared with the selected date. Example: an event at 02:00 on the 15th belongs to a selected
 * date on the 14th; one at 20:00 on the 15th belongs to the 15th.
 */
private fun isWithInSelectedDay(selectedDate: Date, start: Date): Boolean {
    var readyForSchedule = Calendar.getInstance().apply { time = start }
    if (readyForSchedule[Calendar.HOUR_OF_DAY] in 0..6) {
        readyForSchedule.add(Calendar.DATE, -1)
    }
    var selected = Calendar.getInstance().apply { time = selectedDate }
    return selected[Calendar.DAY_OF_MONTH] == readyForSchedule[Calendar.DAY_OF_MONTH]

}

/**
 * Builds the display title. It is the first band's name, with the title on a second line when
 * there is one. Without bands it is the title, otherwise titleAlt when that is not blank,
 * otherwise an empty string.
 */
private fun getTitleText(event: ShallowEventModel): String {
    var text = ""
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


/**
 * Returns the event's length at 100 per hour, and returns 100, one hour, when either time fails to
 * convert. Example: 19:00 to 20:15 is 75 minutes, and 75 / 60 * 100 = 125.
 */
private fun calculateHeight(startTime: String, endTime: String?): Float {
    val starting = DateHelper.convertUtcTimeToLocalTimeDate(startTime)
    val ending = DateHelper.convertUtcTimeToLocalTimeDate(endTime)
    // The difference is cut to whole minutes before the division.
    val minutes = TimeUnit.MILLISECONDS.toMinutes((ending?.time ?: return 100F) - (starting?.time ?: return 100F))
    return ((minutes/60F)*100F)
}

/**
 * Previews the selector row with the current time as its date. One state stands for the
 * my-schedule flag and is flipped by the switch, while a tap on the date does nothing.
 */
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
