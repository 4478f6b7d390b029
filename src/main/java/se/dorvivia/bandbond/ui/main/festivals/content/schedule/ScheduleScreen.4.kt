package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.utils.DateHelper

// Draws one schedule entry with its colored background, title, times, map name and add button.
@Composable
fun Event(
    event: ShallowEventModel,
    modifier: Modifier = Modifier,
    onClick: (Long) -> Unit,
    onAddEventClicked: (Long) -> Unit,
) {
    // remember has no key, so these keep their first values across recompositions with a new
    // event; the check below resyncs isSaved from event.saved.
    var isSaved by remember { mutableStateOf(event.saved) }
    var isLoading by remember { mutableStateOf(false) }
    
    // Reset loading state when saved state changes
    if (isSaved != event.saved) {
        isSaved = event.saved
        // This is the only place isLoading is cleared: the spinner stays until event.saved differs
        // from the remembered value.
        isLoading = false
    }
    
    // Color follows event.saved directly, not isSaved, so it matches the icon even before the
    // resync.
    val eventColor = if (event.saved) bandbondRed else coldGray
    val height = calculateHeight(event.startTime, event.endTime)

    // sizeIn with equal min and max pins the box to the height computed from start and end time.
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
            // Events under 60 get a compact layout: 12sp text, one title line and 3dp top padding
            // instead of 6dp.
            val textStyle: TextUnit = if (height < 60) 12.sp else 14.sp

            if (event.cancelled) Text(
                text = stringResource(R.string.cancelled) + ":",
                modifier = Modifier.padding(start = 0.dp, top = if (height < 60) 3.dp else 6.dp, end = 10.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )

            // When the cancelled label is shown it already carries the top padding, so the title
            // adds none.
            Text(
                text = titleText,
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = if (event.cancelled) 0.dp else if (height < 60) 3.dp else 6.dp,
                    end = 10.dp
                ),
                color = Color.White,
                fontSize = textStyle,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (height < 60) 1 else 2
            )

            // Starttime with local time
            DateHelper.getLocalFestivalStartTime(event.startTime)?.let {
                // Skipped entirely when the helper returns null.
                Text(
                    text = it,
                    color = Color.White,
                    fontSize = textStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Falls back to an empty string when there is no map item.
            Text(
                text= event.mapItem?.name?.let { it } ?: "",
                color = Color.White,
                fontSize = textStyle,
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
                    // Ignores taps while a request is pending, so onAddEventClicked fires once per
                    // saved-state change.
                    if (!isLoading) {
                        isLoading = true
                        onAddEventClicked(event.id)
                    }
                }
        ) {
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
