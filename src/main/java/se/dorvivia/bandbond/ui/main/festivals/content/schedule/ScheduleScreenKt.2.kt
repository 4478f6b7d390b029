package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.ui.theme.postTopBarTitle
import se.dorvivia.bandbond.utils.DateHelper
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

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
            // An event whose start time cannot be converted to local time is dropped rather than
            // placed on an arbitrary day.
            DateHelper.convertUtcTimeToLocalTimeDate(it.startTime)?.let { start ->
               isWithInSelectedDay(selectedDate.value, start)
            } ?: false
         }?.sortedBy { it.startTime }

   // Used for calculating the first hour in the timeline.
   val events =
      list
         ?.filter {
            DateHelper.convertUtcTimeToLocalTimeDate(it.startTime)?.let { start ->
               isWithInSelectedDay(selectedDate.value, start)
            } ?: false
         }?.sortedBy { it.startTime }

   // The first hour comes from every event of the day, saved or not, so the timeline start does
   // not move when events are saved or removed. It stays at 6 when the day has no events or the
   // conversion fails.
   val firstEvent = events?.minByOrNull { it.startTime }?.startTime
   var firstHour = 6

   firstEvent?.let {
      firstHour =
         DateHelper
            .convertUtcTimeToLocalTimeDate(firstEvent)
            ?.let { localtimeDate ->
               val calendar = Calendar.getInstance()
               calendar.time = localtimeDate
               TimeUnit.MILLISECONDS.toMinutes(calendar.timeInMillis)
               calendar.get(Calendar.HOUR_OF_DAY)
            } ?: 6
   }
   val lastEvent = scheduledFestival?.lastOrNull()

   val lastHour =
      DateHelper
         .convertUtcTimeToLocalTimeDate(lastEvent?.endTime)
         ?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            // Adding 45 minutes pushes an end time past the quarter hour into the next hour's
            // label, e.g. 22:20 becomes 23:05, giving 23.
            calendar.add(Calendar.MINUTE, 45) // add timespan to fit in timeline in hours closest to the current hour.
            calendar.get(Calendar.HOUR_OF_DAY)
         } ?: DateHelper
         .convertUtcTimeToLocalTimeDate(lastEvent?.startTime)
         ?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            // With no end time the event is assumed to last one hour.
            calendar.add(Calendar.HOUR, 1) // If null lets assume start is +1 hour
            calendar.add(Calendar.MINUTE, 45) // add timespan to fit in timeline in hours
            calendar.get(Calendar.HOUR_OF_DAY)
         } ?: 0

   // A last hour of 1 to 4 means the schedule runs past midnight, so 2 becomes 26 and the timeline
   // ends at "02:00". Otherwise it ends at 24, shown as "00:00".
   val lastHourToDisplay = if (lastHour in 1..4) 24 + lastHour else 24

   val allEvents = mutableMapOf<Int, MutableList<ShallowEventModel>>()

   // TODO Extract this logic to some kind of editor.
   // An event joins the current row while the row has fewer than four events and it overlaps one of them;
   // otherwise it starts the next row.
   scheduledFestival?.let {
      // Rows are keyed 0, 1, 2 and so on in insertion order, so they are later drawn in start-time
      // order.
      var pos = 0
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
                           // The list is sorted by start, so starting before a row member ends is
                           // enough to count as overlapping it.
                           DateHelper.getMilliSec(event.startTime) < DateHelper.getMilliSec(endTime)
                        }

                        else -> {
                           // A row member without an end time is treated as lasting 3_600_000 ms
                           // (one hour).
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

   Box(
      modifier =
         Modifier
            .fillMaxWidth()
            .background(postTopBarTitle)
            .verticalScroll(rememberScrollState()),
   ) {
      Column {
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

      allEvents.keys.forEach { event ->
         DateHelper.convertUtcTimeToLocalTimeDate(allEvents[event]?.firstOrNull()?.startTime)?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            var currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            // Hours 0 to 5 count as after midnight, so they sit below 23:00 instead of above the
            // first hour.
            if (currentHour in 0..5) {
               currentHour += 24
            }
            // Each hour is 100 dp. For an event at 14:30 with a first hour of 12, the offset is
            // (14 - 12) * 100 + 30 * 100 / 60 = 250 dp.
            val position = (((currentHour) - firstHour) * 100) + ((calendar.get(Calendar.MINUTE)) * 100 / 60)
            val time =
               allEvents[event]?.firstOrNull()?.startTime?.let { startTime ->
                  TimeUnit.MILLISECONDS.toMinutes(DateHelper.getMilliSec(startTime))
               } ?: 0L

            Row(
               modifier =
                  Modifier
                     .fillMaxWidth()
                     .offset(y = position.dp)
                     .padding(start = 40.dp, top = 10.dp),
            ) {
               allEvents[event]?.forEach { item ->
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
