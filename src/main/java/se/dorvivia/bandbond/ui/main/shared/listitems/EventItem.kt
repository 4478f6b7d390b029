/*
 * Renders one row of an event list in Compose: a square thumbnail with a type badge, up to three
 * lines of text, and a trailing column holding a saved marker and an action icon. EventListItem
 * lays out the row, handing the image URL to CellImage and the event to EventText, and reports
 * taps, long presses and delete taps back to its caller through the given callbacks. EventText and
 * CellImage each pick their content from the event's type string, with distinct handling for
 * "show", "festival" and "release" and a shared fallback for any other value. A divider can follow
 * the row.
 */
package se.dorvivia.bandbond.ui.main.shared.listitems

import android.icu.util.Calendar
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.ui.utils.createBandNamesCompact
import se.dorvivia.bandbond.ui.utils.createLocationMedium
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getThumbnailPath

/**
 * The row has a fixed height of 90dp, and CellImage sizes its square from that height, so the
 * thumbnail is 90dp wide and the text starts after it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventListItem(
    modifier: Modifier = Modifier,
    event: ShallowEventModel,
    onItemClicked: (Long, String) -> Unit,
    hasDivider: Boolean,
    onLongPress: (event: ShallowEventModel) -> Unit,
    onDeleteClicked: (event: ShallowEventModel) -> Unit,
    deletable: Boolean = false
) {
    Row(
        modifier = modifier
            .height(90.dp)
            .fillMaxWidth()
            .background(Color.Black)
            .combinedClickable(
                onClick = { onItemClicked(event.id, event.type) },
                onLongClick = { onLongPress(event) }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Fall back to the first band's image when the event has none, and to no image without bands
        val image = event.image ?: event.bands.firstOrNull()?.image ?: ""
        CellImage(image, event.type)
        EventText(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                .weight(1f, fill = true),
            event = event
        )
        // This box fills the row height so that the bookmark can sit at its top and the action
        // icon at its vertical center.
        Box(
            modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The bookmark is only drawn for saved events. Otherwise the inner row is empty,
                // but the action icon keeps its place.
                if (event.saved)
                    Icon(
                        painter = painterResource(id = R.drawable.event_bookmark),
                        contentDescription = null,
                        tint = coldGray
                    )
            }
            // The click handler is attached whether or not the item is deletable; tapping the
            // arrow opens the item, tapping the close icon calls onDeleteClicked.
            Icon(
                painter = if (deletable)
                    painterResource(id = R.drawable.close)
                else painterResource(
                    id = R.drawable.arrow_right
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.Center)
                    .clickable {
                        if (deletable) onDeleteClicked(event) else onItemClicked(event.id, event.type)
                    },
                tint = Color.Unspecified
            )
        }
    }
    // The 106dp start indent is the 90dp thumbnail plus the 16dp start padding of the text, so the
    // divider begins under the text rather than under the image.
    if (hasDivider) {
        Divider(
            color = coldGray, thickness = 1.dp, startIndent = 106.dp
        )
    }
}

@Composable
fun EventText(modifier: Modifier = Modifier, event: ShallowEventModel) {
    val title: String
    val subtitle: String
    // The type decides which fields fill the title and subtitle. For a show these are the band
    // names and the location, for a festival its title and the band names, for a release the band
    // names and its title, and for any other type titleAlt and the band names. Every branch casts
    // the event to Event, so the caller must pass an Event instance or the cast throws a
    // ClassCastException.
    when (event.type) {
        "show" -> {
            val showEvent = event as Event
            title = createBandNamesCompact(showEvent)
            subtitle = createLocationMedium(showEvent)
        }

        "festival" -> {
            title = event.title ?: ""
            val festEvent = event as Event
            subtitle = createBandNamesCompact(festEvent)
        }

        "release" -> {
            title = createBandNamesCompact(event as Event)
            subtitle = event.title ?: ""
        }

        else -> {
            title = event.titleAlt
            subtitle = createBandNamesCompact(event as Event)
        }
    }
    val calendar: Calendar = Calendar.getInstance()
    val currentYear: Int = calendar.get(Calendar.YEAR)
    // The current year and the event year are compared as strings. When they match, only the short
    // date is shown; otherwise ", " plus the year is appended to it.
    val year: String = DateHelper.getYear(event.startTime)
    // The year is only shown when it differs from the current one
    val bottom =
        DateHelper.getShortDateFormat(event.startTime) + if (currentYear.toString() == year) "" else ", $year"
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A festival or release with a null title ends up with an empty subtitle, and this check
        // leaves that line out so the column centers only the lines that are shown.
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                color = Color.White,
                fontSize = 12.sp
            )
        }
        if (bottom.isNotBlank()) {
            Text(
                text = bottom,
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun CellImage(imageUrl: String, type: String) {
    // With matchHeightConstraintsFirst the square takes its size from the height it is given and
    // sets its width to match, instead of stretching to the available width.
    Box(modifier = Modifier
        .fillMaxHeight()
        .aspectRatio(1.0f, matchHeightConstraintsFirst = true),
        contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(getThumbnailPath("180sq", imageUrl))
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            contentScale = ContentScale.Crop
        )
        // The -1 means no overlay. Only the three known types get a badge, which is drawn in the
        // top-right corner above the thumbnail.
        val image = when (type) {
            "show" -> R.drawable.event_show_overlay
            "festival" -> R.drawable.event_festival_overlay
            "release" -> R.drawable.event_record_overlay
            else -> -1
        }
        if (image != -1) {
            Icon(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd),
                tint = Color.Unspecified
            )
        }
    }
}
