/*
 * Draws a post's link attachment as a clickable card, with a preview image on top and a caption
 * row below. PostMediaLink takes a nullable LinkModel and renders nothing when it is null.
 * Otherwise it loads the image and hands the title and url to PostMediaLinkContent, which lays out
 * the text and icons. The single isFromBandbond flag is passed down to both and switches the whole
 * card between a bordered dark style and a plain light one. The preview functions at the end
 * render both styles and a very long title.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.ui.theme.linkBackground
import se.dorvivia.bandbond.utils.getOriginalImagePath
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Card's onClick overload is marked experimental in Material, which is why the opt-in is needed
 * here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PostMediaLink(
    modifier: Modifier = Modifier,
    model: LinkModel?,
    onLinkClicked: (LinkModel) -> Unit,
    isFromBandbond: Boolean = false,
) {

    // A null model produces no card at all, so callers can pass an optional link straight through.
    if (model != null) {
        // The whole card is one click target that returns the model it was built from. The gray
        // border is only drawn in the isFromBandbond style.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(12.dp),
            onClick = { onLinkClicked(model) },
            border = if (isFromBandbond) BorderStroke(1.dp, coldGray) else null,
            elevation = 8.dp,
            shape = RoundedCornerShape(4.dp),
        ) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val context = LocalContext.current
                // The same drawable serves as the error image here and as the placeholder below,
                // so one icon shows both while loading and when loading fails.
                val imageRequest = ImageRequest.Builder(context)
                    .data(getOriginalImagePath(model.image))
                    .error(R.drawable.link_post_icon_dark_large)
                    .crossfade(true)
                    .build()
                val painter = painterResource(R.drawable.link_post_icon_dark_large)
                // With matchHeightConstraintsFirst set to false, the width is taken first and the
                // height follows from the 1.5 ratio. For example, a 300dp wide card gets a 200dp
                // tall image, and Crop trims whatever does not fit.
                AsyncImage(
                    model = imageRequest,
                    modifier = Modifier
                        .aspectRatio(1.5f, false),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholder = painter,
                )



                // The image field is not used past this point; only title and url reach the
                // caption.
                PostMediaLinkContent(text = model.title, url = model.url, isFromBandbond = isFromBandbond)

            }
        }
    }
}

@Composable
fun PostMediaLinkContent(
    modifier: Modifier = Modifier,
    text: String?,
    url: String?,
    isFromBandbond: Boolean,
) {
    // A null title drops the entire caption row, including the url and icons, even when a url
    // exists.
    if (text != null) {
        // In the isFromBandbond style the background is dark and the text and icons are white;
        // otherwise the background is linkBackground and the text and icons are almostBlack.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = if (isFromBandbond) almostBlack else linkBackground
                )
                .padding(top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight, with fill set to true, gives the text column all width left after the
            // icon row measures its own content, so long text wraps or ellipsizes instead of
            // pushing the icons off the card.
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The title is capped at two lines with an ellipsis, while the url text below has
                // no line limit.
                Text(
                    text = text,
                    color = if (isFromBandbond) Color.White else almostBlack,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                if (url != null) {
                    Text(
                        text = url,
                        color = if (isFromBandbond) Color.White else almostBlack,
                        fontSize = 12.sp
                    )
                }
            }


            // Links to the app's own pages get the app icon, everything else a globe
            val icon = if (url != null) {
                if (url.contains(
                        other = "app.linkhost.example",
                        ignoreCase = true
                    ) || url == "bandbond"
                ) {
                    R.drawable.social_bandbond
                } else {
                    R.drawable.globe
                }
            } else R.drawable.globe


            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The arrow always shows, and the chosen site icon follows it.
                Icon(
                    painter = painterResource(id = R.drawable.arrow_right),
                    tint = if (isFromBandbond) Color.White else almostBlack,
                    contentDescription = null
                )

                Icon(
                    painter = painterResource(id = icon),
                    tint = if (isFromBandbond) Color.White else almostBlack,
                    contentDescription = null
                )

            }

        }
    }
}

@Preview
@Composable
fun PreviewPostMediaLinkContent() {
    // Preview of the isFromBandbond style with a border and dark caption. No image is given, so
    // the card shows the link icon in place of a picture.
    PostMediaLink(
        model = LinkModel(
            title = "Test",
            url = "http://TestUrl.com",
        ),
        onLinkClicked = {},
        isFromBandbond = true,
    )
}

@Preview
@Composable
fun PreviewPostMediaLinkContentStandard() {
    // Preview of the same link in the standard light style.
    PostMediaLink(
        model = LinkModel(
            title = "Test",
            url = "http://TestUrl.com",
        ),
        onLinkClicked = {},
        isFromBandbond = false,
    )
}

@Preview
@Composable
fun PreviewPostMediaLinkText() {
    // The very long title is there to show the two-line ellipsis next to the icons in the dark
    // style.
    PostMediaLinkContent(
        text = "MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM",
        url = "http://TestUrl.com",
        isFromBandbond = true,
    )
}

@Preview
@Composable
fun PreviewPostMediaLinkTextStandard() {
    // The same long title shown in the standard light caption colors.
    PostMediaLinkContent(
        text = "MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM",
        url = "http://TestUrl.com",
        isFromBandbond = false,
    )
}
