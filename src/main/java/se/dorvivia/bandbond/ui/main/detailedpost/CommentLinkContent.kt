/*
 * Shows a link attached to a comment as a thumbnail next to its title and URL. When isPreview is
 * true, the image and text are larger and a remove icon is shown that calls removePreviewComment.
 * The component is built once with its inputs and then invoked inside a composable to emit the UI.
 * The linkModel data is read as given; a null title shows as empty text.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.utils.convertUrlToPostLinkTitle
import se.dorvivia.bandbond.utils.getThumbnailPath

class CommentLinkContent(
    private val isPreview: Boolean,
    private val removePreviewComment: () -> Unit,
    private val linkModel: LinkModel
) {
    @Composable
    operator fun invoke() {
        // The Box lets the remove icon be aligned to TopEnd so it overlays the row's corner
        // instead of taking its own space in the row.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Requests the "96sq" thumbnail for linkModel.image. Coil shows
                // link_post_icon_light if loading fails (error) or if the data passed in is null
                // (fallback). The image is a square, 80dp in preview or 60dp otherwise, and Crop
                // fills it without stretching.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(getThumbnailPath("96sq", linkModel.image))
                        .error(R.drawable.link_post_icon_light)
                        .fallback(R.drawable.link_post_icon_light).build(),
                    contentDescription = null,
                    modifier = Modifier.size(if (isPreview) 80.dp else 60.dp),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shows the title on one line, cut off with an ellipsis, at 16sp in preview or
                    // 12sp otherwise.
                    Text(
                        text = linkModel.title ?: "",
                        color = Color.Black,
                        fontSize = if (isPreview) 16.sp else 12.sp,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                    // The second line shows the URL as formatted by convertUrlToPostLinkTitle, one
                    // line at 14sp in preview or 10sp otherwise.
                    Text(
                        text = convertUrlToPostLinkTitle(linkModel.url),
                        color = Color.Black,
                        fontSize = if (isPreview) 14.sp else 10.sp,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
            }
            // The remove icon appears only in preview. Because clickable comes before padding in
            // the modifier chain, the padding is part of the clickable area.
            if (isPreview) {
                Icon(
                    painterResource(R.drawable.close),
                    contentDescription = "Remove",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(onClick = removePreviewComment)
                        .padding(start = 4.dp, end = 4.dp, bottom = 4.dp),
                    tint = Color.Black
                )
            }
        }
    }
}
