/*
 * Renders a post's title and body text inside a padded, coloured column, with a "More"/"Less"
 * toggle for long bodies. The body goes to AdvancedLinkifyPostText along with the shared maxLines
 * state and a changeOverflow callback. When the child reports overflow, the toggle appears over
 * the bottom-right corner and the text gains extra bottom padding. Tapping the toggle flips
 * maxLines between 3 and Integer.MAX_VALUE, which the child reads to re-lay out. A preview builds
 * a sample post with a title and several very long lines.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.domain.models.TagProfileData
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.ui.main.shared.AdvancedLinkifyPostText
import timber.log.Timber

@Composable
fun PostTextContent(
    modifier: Modifier = Modifier,
    post: PostRemoteEntity,
    @ColorRes backgroundColorRes: Int,
    isOnlyTextPost: Boolean,
    openInternalLink: (String) -> Unit,
    openExternalLink: (String) -> Unit,
    alwaysExpandedText: Boolean = false,
    isMediaLink: Boolean
)
{
    // Null, empty and whitespace-only strings all count as absent, both here and for the title.
    val hasText = !post.text.isNullOrBlank()
    val hasTitle = !post.title.isNullOrBlank()
    // Only a white background gives black text. Any other colour resource, including other light
    // colours, gets white text.
    val textColorRes = if (backgroundColorRes == R.color.colorWhite) R.color.colorBlack else R.color.colorWhite

    // This is tri-state: null until AdvancedLinkifyPostText reports through changeOverflow. Only
    // an explicit true shows the toggle and adds the larger bottom padding.
    val hasOverflow = remember { mutableStateOf<Boolean?>(null) }
    // This state is shared with the child, which reads it as its line limit. Three lines is the
    // collapsed state, and alwaysExpandedText starts it unlimited.
    val maxLines = remember { mutableStateOf(if (alwaysExpandedText) Integer.MAX_VALUE else 3) }

    // With neither title nor text, only an 8dp gap is emitted, so spacing around the post stays
    // consistent and no coloured box is drawn.
    if (!hasText && !hasTitle) {
        Spacer(modifier = Modifier.height(8.dp))
        return
    }

    Column (
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
            .background(colorResource(id = backgroundColorRes))
    ) {
        // This checks only for null. A blank but non-null title still emits a Text, even though
        // hasTitle is false.
        post.title?.let {
            // The top padding drops to 0 for media links so the title sits against the media. The
            // bottom padding is 8dp only when no body text follows.
            Text(
                modifier = Modifier.padding(start = 10.dp, top = if (isMediaLink) 0.dp else 8.dp, end = 10.dp, bottom = if (hasText) 0.dp else 8.dp),
                text = it,
                color = colorResource(id = textColorRes),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle1
            )
        }

        // A Box is used so the toggle can be aligned to the bottom-end corner on top of the text.
        Box (
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            post.text?.let {
                Timber.d("advanced text")
                // The top padding is 8dp unless this is a media link without a title. The bottom
                // padding grows to 24dp when overflowing, to leave room for the toggle drawn over
                // it.
                AdvancedLinkifyPostText(
                    modifier = Modifier.padding(start = 10.dp, top = if(hasTitle || !isMediaLink) 8.dp else 0.dp, end = 10.dp, bottom = if (hasOverflow.value == true) 24.dp else 8.dp,),
                    changeOverflow = { hasOverflow.value = it },
                    text = it,
                    maxLines = maxLines,
                    color = textColorRes,
                    openInternalLink = openInternalLink,
                    openExternalLink = openExternalLink,
                    isOnlyTextPost = isOnlyTextPost
                )
            }

            // The toggle is suppressed when the text is always expanded, because collapsing it
            // would contradict that flag.
            if (hasOverflow.value == true && !alwaysExpandedText) {
                Text(
                    modifier = Modifier
                        .clickable {
                            // Any value other than 3 counts as expanded. For example, 3 becomes
                            // MAX_VALUE with the label "Less", and MAX_VALUE goes back to 3 with
                            // the label "More".
                            if (maxLines.value == 3) {
                                maxLines.value = Integer.MAX_VALUE
                            } else {
                                maxLines.value = 3
                            }
                        }
                        .align(Alignment.BottomEnd)
                        .padding(8.dp),
                    text = if (maxLines.value == 3)  "More" else "Less",
                    color = colorResource(id = textColorRes),
                    fontSize = 12.sp,
                )
            }
        }
    }
}

// PREVIEW ---------------------------------------------------------------------------------------

@Preview
@Composable
fun PreviewTextContent() {
    // The white background makes the text black. The long unbroken lines are meant to exceed three
    // lines so the toggle can appear, and isMediaLink true gives the title zero top padding.
    PostTextContent(
        post = PostRemoteEntity(
            id = 1192304,
            type = "standard",
            posted = "2022-03-31T12:53:20.975944Z",
            author = ShallowProfileRemoteEntity(
                id = 39984,
                type = "user",
                name = "SampleUser",
                image = "users/00000000_0000_0000_0000_000000000000.jpg",
                isFollowing = null,
                official = null,
                memberOf = null,
                songPreview = null,
                published = null,
                extended = ExtendedModel("user","User")
            ),
            isOwn = true,
            tags = TagModel(
                bands = mutableListOf(
                    TagProfileData(
                        id = 46,
                        name = "Dark Funeral"
                    )),
                events = mutableListOf(EventTagModel(
                    id = 12771,
                    type = "release",
                    titleAlt = "Dark Funeral - We Are The Apocalypse",
                ))
            ),
            title = "Test title",
            text = "Tst vvv" +
                    "\nTextMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM" +
                    "\nTextMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM" +
                    "\nTextMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM",
            media = listOf(),
            link = null,
            songPreview = null,
            interaction = InteractionModel(0, 0, false),
            source = null,
            category = null,
            group = null,
            swipePos = 0,
        ),
        backgroundColorRes = R.color.colorWhite,
        isOnlyTextPost = true,
        openInternalLink = {},
        openExternalLink = {},
        isMediaLink = true
    )
}
