/*
 * Draws a 30 dp black header row for an event tagged on a post, showing a small thumbnail and then
 * the event's alternate title. Tapping anywhere on the row sends the event's id and type to the
 * caller. If the thumbnail fails to load, a remembered flag flips and the image is replaced by an
 * icon on a white tile that matches the event type. The flag is kept across recompositions, so a
 * failed image is not requested again on every redraw.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import se.dorvivia.bandbond.utils.getThumbnailPath

@Composable
fun EventTagHeader(
    modifier: Modifier = Modifier,
    onEventClicked: (Long, String) -> Unit,
    model: EventTagModel?
) {
    // A null model draws nothing and takes no space, so callers can pass an untagged post's tag
    // straight through.
    if (model == null) {
        return
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(30.dp)
            .background(Color.Black)
            .clickable {
                // The type string sent here is the same one used below to choose the fallback
                // icon.
                onEventClicked(model.id, model.type)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The match is exact and case-sensitive, so "Show" or any other unlisted type falls back
        // to the border drawable.
        val iconRes = when (model.type) {
            "show" -> R.drawable.event_show
            "festival" -> R.drawable.event_festival
            "release" -> R.drawable.event_record
            else -> R.drawable.event_header_image_border
        }

        val errorState = remember { mutableStateOf(false) }

        // Shows the event thumbnail; falls back to a type icon once loading fails
        if (!errorState.value) {
            val context = LocalContext.current
            // Loads the "96sq" variant of model.image through getThumbnailPath. When loading
            // fails, onError sets the flag, and the recomposition that follows swaps this image
            // for the icon tile. ContentScale.Fit keeps the whole image inside the 18 dp square.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(getThumbnailPath("96sq", model.image))
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 18.dp, end = 8.dp)
                    .size(18.dp, 18.dp)
                    .border(
                        1.dp,
                        Color.White.copy(alpha = 0.5f),
                        RoundedCornerShape(2.dp)
                    ),
                contentScale = ContentScale.Fit,
                onError = {
                    errorState.value = true
                }
            )
        } else {
            // The tile has the same padding, size and border as the image, so the title stays in
            // place when the two swap. The 14 dp icon centred in the 18 dp box leaves 2 dp on each
            // side.
            Box(
                modifier = Modifier
                    .padding(start = 18.dp, end = 8.dp)
                    .size(18.dp, 18.dp)
                    .border(
                        1.dp,
                        Color.White.copy(alpha = 0.5f),
                        RoundedCornerShape(2.dp)
                    )
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp, 14.dp)
                        .align(Alignment.Center),
                    tint = Color.Black
                )
            }
        }

        // With Arrangement.Start, the title sits directly after the thumbnail's 8 dp end padding.
        Text(
            text = model.titleAlt,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
