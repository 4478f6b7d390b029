/*
 * Draws the colored top bar of a post card: an avatar or icon, the author's title and subtitle,
 * and either a video duration or a more-options button at the end. PostHeader picks one background
 * color resource and derives the title, subtitle and badge colors from it, so the three child
 * composables stay in contrast with the bar. The image, titles and color come from PostUIHelper,
 * and the trailing control depends on the screen and on the author's id. Tapping anywhere on the
 * bar other than the more button calls onGoToProfileClicked.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.Pair
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.data.domain.models.MetadataModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.domain.models.TagProfileData
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import se.dorvivia.bandbond.data.domain.models.profiles.ArtistMemberOfModel
import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.ui.utils.millisToTimeString
import se.dorvivia.bandbond.utils.getThumbnailPath
import se.dorvivia.bandbond.utils.PostUIHelper

/**
 * Header for one post. The caller's modifier is applied only to the Row, so when the category id
 * is "song" it is ignored along with everything else.
 */
@Composable
fun PostHeader(
    modifier: Modifier = Modifier,
    post: PostRemoteEntity,
    onGoToProfileClicked: () -> Unit,
    isInDetailedScreen: Boolean,
    onMoreOptionClicked: () -> Unit,
) {
    when (post.category?.id) {
        "song" -> {
        }
        else -> {
            // Every other color below is chosen by comparing against this one. For example, a
            // colorBandbondRed bar gets a white title, a white subtitle and the white badge. A
            // colorWhite bar gets colorPostTopBarTitle for the title, colorColdGray for the
            // subtitle and the red badge.
            val headerColorRes = PostUIHelper.setHeaderResourceColors(post)
            val headerTitleColorRes = if (headerColorRes == R.color.colorWhite) {
                R.color.colorPostTopBarTitle
            } else {
                R.color.colorWhite
            }
            val headerSubTitleColorRes = if (headerColorRes == R.color.colorBandbondRed) {
                R.color.colorWhite
            } else {
                R.color.colorColdGray
            }
            val badgeResource = if (headerColorRes == R.color.colorBandbondRed) {
                R.drawable.official_badge_white
            } else {
                R.drawable.official_badge_red
            }

            // The fixed 46dp height and fillMaxHeight on the more button give that button a touch
            // area as tall as the bar.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .background(
                        colorResource(headerColorRes)
                    )
                    .clickable {
                        onGoToProfileClicked()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // PostUIHelper.setHeaderImage decides between a local drawable, null (load
                // post.author.image remotely) and -1 (draw nothing), as handled in PostHeaderIcon.
                PostHeaderIcon(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(32.dp),
                    iconRes = PostUIHelper.setHeaderImage(post),
                    image = post.author?.image
                )
                // The weight with fill = true makes the text column take all the width left over,
                // which pushes the duration or more button to the right edge.
                PostHeaderText(
                    modifier = Modifier
                        .padding(start = 9.dp)
                        .weight(1f, true),
                    texts = PostUIHelper.setHeaderTitles(post.author),
                    isVerified = post.author?.official ?: false,
                    titleColorRes = headerTitleColorRes,
                    subtitleColorRes = headerSubTitleColorRes,
                    validationIconRes = badgeResource
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Only article posts pass a media item, the first one whose type is "video". Every
                // other post type passes null, so no duration text can appear for them.
                PostHeaderMore(
                    post = post,
                    duration = if (post.type == "article") {
                        post.media?.firstOrNull { it.type == "video" }
                    } else null,
                    textColorRes = headerSubTitleColorRes,
                    isInDetailedScreen = isInDetailedScreen,
                    onMoreOptionClicked = onMoreOptionClicked
                )
            }
        }
    }
}

/**
 * Chooses the trailing control from two inputs. Outside the detailed screen with author id 1, it
 * shows the duration and play icon. With any other author id, including a null post or author, it
 * shows the more-options button. Author id 1 on the detailed screen gets nothing.
 */
@Composable
fun PostHeaderMore(
    modifier: Modifier = Modifier,
    post: PostRemoteEntity?,
    duration: MediaTypeModel?,
    @ColorRes textColorRes: Int,
    isInDetailedScreen: Boolean,
    onMoreOptionClicked: () -> Unit
) {

    // The safe call makes a null post or author compare unequal to 1L, so those cases fall through
    // to the more-options branch.
    if (!isInDetailedScreen && post?.author?.id == 1L) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // metadata.duration is in seconds and is scaled to milliseconds for
            // millisToTimeString. For example, 1.3f becomes 1300L. If any link in the chain, or
            // the formatted string, is null, the Row stays empty.
            duration?.metadata?.duration?.let { seconds ->
                millisToTimeString((seconds * 1000).toLong())?.let { durationText ->
                    Text(
                        modifier = Modifier.padding(end = 8.dp),
                        color = colorResource(R.color.colorWhite),
                        fontSize = 12.sp,
                        text = durationText
                    )
                    // The play icon sits inside the same let as the text, so it appears only when
                    // a duration string was produced.
                    Icon(
                        painter = painterResource(R.drawable.play),
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.padding(end = 18.dp)
                    )
                }
            }
        }
    } else {
        if (post?.author?.id != 1L) {
            // A null post still shows the button, but tapping it does nothing.
            IconButton(
                onClick = { if (post != null) onMoreOptionClicked() },
                modifier = Modifier.fillMaxHeight()
            ) {
                Icon(
                    painter = painterResource(R.drawable.send_more_options),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Three cases for iconRes: null loads the remote avatar, -1 draws nothing, and any other value is
 * drawn as a local drawable resource.
 */
@Composable
fun PostHeaderIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int?,
    image: String?
) {
    if (iconRes == null) {
        // The flag survives recomposition, so once a load has failed the white tint stays applied
        // to the fallback avatar.
        val iconError = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // getThumbnailPath builds the address of the "96sq" thumbnail for the image path. The
        // avatar drawable is used both while loading and after an error.
        val request = ImageRequest.Builder(context)
            .data(getThumbnailPath("96sq", image))
            .crossfade(true)
            .error(R.drawable.avatar)
            .build()

        AsyncImage(
            modifier = modifier.clip(CircleShape),
            onError = {
                iconError.value = true
            },
            contentScale = ContentScale.Crop,
            model = request,
            contentDescription = null,
            placeholder = painterResource(R.drawable.avatar),
            colorFilter = if (iconError.value) ColorFilter.tint(Color.White) else null
        )
    } else if (iconRes != -1) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier
        )
    }
}

/**
 * Texts come as an optional pair of title and subtitle. A null pair, or a null element, simply
 * omits that line, so the column can hold two, one or no lines.
 */
@Composable
fun PostHeaderText(
    modifier: Modifier = Modifier,
    texts: Pair<String?, String?>?,
    isVerified: Boolean,
    @ColorRes titleColorRes: Int,
    @ColorRes subtitleColorRes: Int,
    @DrawableRes validationIconRes: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The verified flag and badge resource apply only to the title. The subtitle never shows a
        // badge.
        texts?.first?.let { title ->
            TitleWithValidationIcon(
                title = title,
                isVerified = isVerified,
                colorRes = titleColorRes,
                validationIconRes = validationIconRes
            )
        }

        texts?.second?.let { subtitle ->
            Text(
                color = colorResource(subtitleColorRes),
                fontSize = 12.sp,
                text = subtitle
            )
        }
    }
}

/**
 * One-line title with an optional badge right after it.
 */
@Composable
fun TitleWithValidationIcon(
    title: String,
    isVerified: Boolean,
    colorRes: Int,
    @DrawableRes validationIconRes: Int
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight with fill = false lets the title shrink and ellipsize when space runs out,
        // but not grow. This keeps the badge next to the end of the text instead of at the far
        // right.
        Text(
            modifier = Modifier.weight(1f, false),
            color = colorResource(colorRes),
            fontSize = 16.sp,
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        if (isVerified) {
            // The 4dp start padding falls inside the 16dp size, so the badge graphic itself is
            // drawn in 12dp.
            Image(
                painter = painterResource(validationIconRes),
                contentDescription = "verified",
                modifier = Modifier
                    .size(16.dp)
                    .padding(start = 4.dp)
            )
        }
    }
}

/**
 * Preview of a non-official user (author id 10) on a "video" post. Because the type is not
 * "article", the 1.3-second media is not passed as a duration, and because the author id is not 1
 * the more-options button is shown.
 */
@Preview
@Composable
fun PreviewPostHeaderStandardUser() {
    // The trailing empty lambda fills onMoreOptionClicked, the last parameter.
    PostHeader(
        post = PostRemoteEntity(
            id = 1192304L,
            type = "video",
            posted = "2022-03-31T12:53:20.975944Z",
            author = ShallowProfileRemoteEntity(
                10,
                "user",
                "Bandbond DRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR",
                "users/578db41b_ee46_42ea_8701_f87c55f20f3d.jpg",
                false,
                true,
                mutableListOf(
                    ArtistMemberOfModel(
                        id = 1, name = "The test band",
                        roles = listOf("TestRole"),
                        alias = "De Drummer"
                    )
                ),
                null,
                null,
                extended = ExtendedModel("user", "User")
            ),
            isOwn = true,
            tags = TagModel(
                bands = mutableListOf(TagProfileData(46L, "Dark Funeral")),
                mutableListOf(EventTagModel(12771, "release", "Dark Funeral - We Are The Apocalypse"))
            ),
            null,
            text = "Tst vvv",
            media = listOf(
                MediaTypeModel(type = "video", metadata = MetadataModel(duration = 1.3f))
            ),
            null,
            null,
            interaction = InteractionModel(0, 0, false),
            null,
            null,
            null,
            0
        ),
        onGoToProfileClicked = {},
        isInDetailedScreen = false
    ) {}
}
