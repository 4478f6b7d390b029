/*
 * Draws a post's link attachment as a clickable card of fixed height. The card shows a thumbnail,
 * a title and a line derived from the URL, and draws nothing when the link model is null. Clicks
 * are not handled here: the card passes the post id and URL to the caller's onLinkClicked
 * callback. When isNewPost is set, a close icon is drawn over the card's top-right corner. A
 * preview function renders the card with sample data.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.utils.convertUrlToPostLinkTitle
import se.dorvivia.bandbond.utils.getOriginalImagePath

@Composable
fun PostLink(
    modifier: Modifier = Modifier,
    linkModel: LinkModel?,
    postId: Long,
    onLinkClicked: (postId: Long, url: String?) -> Unit,
    isNewPost: Boolean = false
) {
    // Inside this block, `it` is always the non-null linkModel, including in the nested content
    // lambdas, because those lambdas take no parameter of their own.
    linkModel?.let {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The height is fixed at 105.dp, so each text is limited to two lines and cut with an
            // ellipsis. The click passes it.url, which the callback's type allows to be null.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .height(105.dp)
                    .clickable(onClick = {
                        onLinkClicked(postId, it.url)
                    }),
                elevation = 8.dp
            ) {

                // A Box is used so the close icon can be placed at TopEnd on top of the content
                // row without moving the row.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {

                    Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                        // The same light link icon is shown while loading and if loading fails, so
                        // a link whose image cannot be loaded still shows an icon. No size is set,
                        // so the image's own size decides how much width is left for the text.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(getOriginalImagePath(it.image))
                                .placeholder(R.drawable.link_post_icon_light)
                                .error(R.drawable.link_post_icon_light)
                                .crossfade(true)
                                .build(),
                            contentDescription = null
                        )
                        Column(
                            modifier = Modifier.padding(start = 8.dp), verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null title becomes empty text, so the URL line stays in the second
                            // position.
                            Text(
                                text = it.title ?: "",
                                color = Color.Black,
                                fontSize = 16.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )

                            // The second line shows the URL as converted by
                            // convertUrlToPostLinkTitle, in a smaller font.
                            Text(
                                text = convertUrlToPostLinkTitle(it.url),
                                color = Color.Black,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }

                    // This flag defaults to false, so existing posts show no close icon.
                    if (isNewPost) {
                        Icon(
                            painterResource(id = R.drawable.close), contentDescription = "close",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(8.dp), tint = Color.Black
                        )
                    }

                }

            }
        }
    }
}

@Composable
@Preview
fun PreviewPostLink() {
    // The LinkModel arguments are positional, so what each string means depends on LinkModel's
    // parameter order. isNewPost keeps its default here, so no close icon appears.
    PostLink(
        linkModel = LinkModel(
            "Test",
            "Test",
            "Test.com",
            "https://cpmr-islands.org/wp-content/uploads/sites/4/2019/07/Test-Logo-Small-Black-transparent-1.png",
        ),
        postId = 101,
        onLinkClicked = { _, _ -> }
    )
}
