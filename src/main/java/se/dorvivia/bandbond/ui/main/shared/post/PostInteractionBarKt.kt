/*
 * Draws the action row under a post: a like control, a comment icon and an optional share icon on
 * the left, with tappable like and comment counts on the right. PostInteractionBar holds the only
 * mutable state, a remembered liked flag and a loading flag. It passes plain values and
 * parameterless lambdas, each bound to the current post, down to InteractionSymbols and
 * InteractionText. A like tap turns loading on and reports the post to the caller, and the spinner
 * stays until the caller supplies a post whose liked value differs from the local flag.
 * InteractionText only reads the counts from the post's InteractionModel.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.domain.models.TagProfileData
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import se.dorvivia.bandbond.data.domain.models.profiles.ArtistMemberOfModel
import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray

/**
 * Callers must recompose this with an updated post after handling onLikeClicked, because loading
 * is cleared only when the post's liked value changes or its interaction is null. onLikeClicked
 * receives the liked value from before the tap, not the toggled one.
 */
@Composable
fun PostInteractionBar(
    post: PostRemoteEntity,
    @ColorRes backgroundColoRes: Int,
    onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
    onCommentClicked: (PostRemoteEntity) -> Unit,
    onShareClicked: (PostRemoteEntity) -> Unit,
    onGoToLikeClicked: (PostRemoteEntity) -> Unit,
    onGoToCommentClicked: (PostRemoteEntity) -> Unit
) {
    // remember has no key, so both flags survive recompositions with a new post, and only the sync
    // check below realigns them with the incoming data.
    val isLiked = remember { mutableStateOf(post.interaction?.isLiked ?: false) }
    val isLoading = remember { mutableStateOf(false) }

    // sync the like state with the post and stop loading once it changed
    if (post.interaction == null || isLiked.value != post.interaction?.isLiked) {
        // Example: the flag is false, the user taps like, and the caller returns a post with
        // isLiked true; false != true, so the flag becomes true and the spinner is hidden. With a
        // null interaction this branch runs on every recomposition, so loading is cleared each
        // time.
        isLiked.value = post.interaction?.isLiked ?: false
        isLoading.value = false
    }

    // Padding comes before background, so the 8dp margin around the row is not filled with the
    // background colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .wrapContentHeight()
            .background(colorResource(backgroundColoRes)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both children get weight 0.1, so the free width is split evenly; the symbols fill their
        // half, while the text, with fill false, may take less. Share is offered only when the
        // author's id is exactly 1, and a null author hides it.
        InteractionSymbols(
            modifier = Modifier.weight(0.1f, true),
            onLikeClicked = {
                isLoading.value = true
                onLikeClicked(post, post.interaction?.isLiked ?: false)
            },
            onCommentClicked = { onCommentClicked(post) },
            onShareClicked = { onShareClicked(post) },
            isLiked = isLiked.value,
            sharable = post.author?.id == 1L,
            isLoading = isLoading.value
        )
        // The interaction is passed through as is, and InteractionText treats a null model or null
        // counts as nothing to show.
        InteractionText(
            modifier = Modifier.weight(0.1f, false),
            model = post.interaction,
            onGoToLikeClicked = { onGoToLikeClicked(post) },
            onGoToCommentClicked = { onGoToCommentClicked(post) }
        )
    }
}

/**
 * Holds no state of its own, so the loading and liked values it shows are exactly those the caller
 * passes in on each composition.
 */
@Composable
fun InteractionSymbols(
    modifier: Modifier = Modifier,
    onLikeClicked: () -> Unit,
    onCommentClicked: () -> Unit,
    onShareClicked: () -> Unit,
    isLiked: Boolean,
    sharable: Boolean,
    isLoading: Boolean
) {
    Row(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .clickable(
                    onClick = {
                        // ignore clicks while loading
                        if (!isLoading) {
                            onLikeClicked()
                        }
                    }
                )

        ) {
            // The spinner is sized to 24dp, the default Material icon size, so swapping it in for
            // the heart keeps the row from shifting.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = bandbondRed
                )
            } else {
                Icon(
                    painter = painterResource(
                        id =
                        if (isLiked) {
                            R.drawable.heart_filled
                        } else {
                            R.drawable.heart
                        }
                    ),
                    contentDescription = "Like",
                    tint = coldGray
                )
            }
        }
        Icon(
            painter = painterResource(id = R.drawable.comment),
            contentDescription = "Comment",
            modifier = Modifier
                .padding(start = 4.dp, end = 8.dp)
                .clickable(onClick = onCommentClicked),
            tint = coldGray
        )

        // Without the share icon, the comment icon is the last item, so the row simply ends
        // earlier.
        if (sharable) {
            Icon(
                painter = painterResource(id = R.drawable.share),
                contentDescription = "Share",
                modifier = Modifier
                    .padding(start = 4.dp, end = 8.dp)
                    .clickable(onClick = onShareClicked),
                tint = coldGray
            )
        }
    }
}

/**
 * Shows like and comment counts as plural-aware text, each tappable on its own, and shows nothing
 * for a count that is null or zero.
 */
@Composable
fun InteractionText(
    modifier: Modifier = Modifier,
    model: InteractionModel?,
    onGoToLikeClicked: () -> Unit,
    onGoToCommentClicked: () -> Unit
) {
    // Plural lookup goes through the Context's Resources, because Compose's string resource
    // helpers here offer no quantity form.
    val resources = LocalContext.current.resources

    // Each flag is true only when the count is present and above zero; a null model or a zero
    // count gives false.
    val numLikes = model?.numLikes?.let { it > 0 } ?: false
    val numComments = model?.numComments?.let { it > 0 } ?: false

    Row(
        modifier = modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // getQuantityString uses the count twice: first to pick the plural form for the device
        // locale, then as the format argument. In English, 1 picks the "one" form and 3 the
        // "other" form.
        if (model?.numLikes != null && model.numLikes > 0) {
            val likeText = resources.getQuantityString(
                R.plurals.plural_likes,
                model.numLikes,
                model.numLikes
            )
            Text(
                text = likeText,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .clickable(onClick = onGoToLikeClicked),
                color = coldGray,
                fontSize = 12.sp
            )
        }

        // The pipe separator appears only when both texts are shown; for example, 2 likes and 0
        // comments gives just the likes text with no separator.
        if (numLikes && numComments) {
            Text(
                text = "|",
                color = coldGray,
                fontSize = 12.sp
            )
        }

        // Mirrors the likes branch with the comment plural and the comment navigation callback.
        if (model?.numComments != null && model.numComments > 0) {
            val commentText = resources.getQuantityString(
                R.plurals.plural_comments,
                model.numComments,
                model.numComments
            )
            Text(
                text = commentText,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .clickable(onClick = onGoToCommentClicked),
                color = coldGray,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Renders the bar in the IDE preview from a sample post on a white background; all callbacks are
 * no-ops, so taps in the preview change nothing outside the bar.
 */
@Preview
@Composable
fun PreviewInteractionBar() {
    PostInteractionBar(
        PostRemoteEntity(
            1192304,
            "standard",
            "2022-03-31T12:53:20.975944Z",
            ShallowProfileRemoteEntity(
                39984,
                "artist",
                "TestArtist",
                "users/578db41b_ee46_42ea_8701_f87c55f20f3d.jpg",
                isFollowing = false,
                official = true,
                memberOf = mutableListOf(
                    ArtistMemberOfModel(
                        1,
                        "The test band",
                        listOf("TestRole"),
                        "De Drummer"
                    )
                ),
                songPreview = null,
                published = null,
                extended = ExtendedModel("user", "User")
            ),
            true,
            TagModel(
                bands = mutableListOf(
                    TagProfileData(
                        id = 46,
                        name = "Dark Funeral"
                    )
                ),
                events = mutableListOf(
                    EventTagModel(
                        id = 12771,
                        type = "release",
                        titleAlt = "Dark Funeral - We Are The Apocalypse"
                    )
                )
            ),
            null,
            "Tst vvv",
            emptyList(),
            null,
            null,
            InteractionModel(1, 1, false),
            null,
            null,
            null,
            0
        ),
        R.color.colorWhite,
        { _, _ -> },
        {},
        {},
        {},
        {}
    )
}
