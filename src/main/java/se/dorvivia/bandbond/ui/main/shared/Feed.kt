/*
 * Renders a pull-to-refresh feed of posts in a lazy column and decides which post's video plays.
 * FeedList remembers two pieces of state, the playing position and one mute flag, hands both to
 * every PostItem and lets items change them through callbacks. When scrolling stops, an effect
 * uses visibleItems, built on visibilityPercent, to find rows at least half on screen and makes
 * the lowest such row holding a video the playing one, or -1 if none.
 */
package se.dorvivia.bandbond.ui.main.shared

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

import kotlin.Pair
import kotlin.math.max

import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.utils.PostUIHelper

import timber.log.Timber

@Composable
fun FeedList(
    modifier: Modifier = Modifier,
    list: List<PostRemoteEntity>?,
    scrollState: LazyListState,
    onGoToProfileClicked: (PostRemoteEntity) -> Unit,
    onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
    onGoToLikeClicked: (PostRemoteEntity) -> Unit,
    onCommentClicked: (PostRemoteEntity) -> Unit,
    onShareClicked: (PostRemoteEntity) -> Unit,
    onMoreOptionClicked: (PostRemoteEntity, Int) -> Unit,
    onGoToCommentClicked: (PostRemoteEntity) -> Unit,
    onTagClicked: (Long, String) -> Unit,
    navigateLink: (String) -> Unit,
    onPlaySongClick: ((SongPreview) -> Unit)?,
    onRefreshFeed: () -> Unit,
    swipeRefreshState: SwipeRefreshState,
    sendFirebaseEvent: (eventName: String, userProperties: List<Pair<String, Any>?>?) -> Unit,
    shouldAutoPlay: Boolean = false,
    onFullscreenClicked: (String, Long, Float) -> Unit,
    onNavigateInternalLink: (String) -> Unit,
    openExternalLink: (url: String) -> Unit
) {
    // A null list draws nothing, not even the refresh wrapper; an empty list draws the wrapper but
    // no column.
    if (list == null) {
        return
    }

    Timber.d("redraw feed")
    // -1 means no post plays; it is set by an item's play tap or by the scroll effect below.
    var currentPlayingPos by remember {
        mutableStateOf(-1)
    }
    Timber.d("CUrrent playing pos: $currentPlayingPos")

    // One flag for the whole feed, starting muted, so muting or unmuting in one post carries over
    // to every other post.
    var isMediaMuted by remember {
        mutableStateOf(true)
    }

    // Keyed on the callback, the same lambda is reused across recompositions until onRefreshFeed
    // itself changes.
    val onRefresh = remember(onRefreshFeed) {{
        onRefreshFeed.invoke()
    }}
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = onRefresh
    ) {
        if (list.isNotEmpty()) {
            LazyColumn(modifier = modifier, state = scrollState) {
                itemsIndexed(list) { index, post ->
                    val isLastItem = list.lastIndex == index
                    PostUIHelper.PostItem(
                        post = post,
                        pos = index,
                        isMediaMuted = isMediaMuted,
                        currentPlayingPos = currentPlayingPos,
                        changeMutedMedia = {
                            isMediaMuted = it
                        },
                        onGoToProfileClicked = { _, _ ->
                            onGoToProfileClicked(post)
                        },
                        onTagClicked = onTagClicked,
                        navigateLink = navigateLink,
                        onLikeClicked = onLikeClicked,
                        onCommentClicked = onCommentClicked,
                        onShareClicked = onShareClicked,
                        onGoToLikeClicked = onGoToLikeClicked,
                        onGoToCommentClicked = onGoToCommentClicked,
                        onPlayClicked = { currentPlayingPos = it },
                        isLast = isLastItem,
                        onFullscreenClicked = onFullscreenClicked,
                        onGoToInternalLink = onNavigateInternalLink,
                        sendFirebaseEvent = sendFirebaseEvent,
                        openExternalLink = openExternalLink,
                        onMoreOptionClicked = onMoreOptionClicked,
                        forceAutoPlay = shouldAutoPlay
                    )
                }
            }
        }
    }

    // The key flips as scrolling starts and stops, restarting the effect each time; the check
    // inside makes it act only once scrolling has stopped, including the first composition while
    // idle.
    LaunchedEffect(key1 = !scrollState.isScrollInProgress) {
        if (!scrollState.isScrollInProgress && list.isNotEmpty()) {
            //get visible items
            val visibleItems =
                scrollState.visibleItems(itemVisiblePercentThreshold = 50f)
            // the last visible item holding a video becomes the playing one
            var videoVisible = false
            visibleItems.forEach {
                // Layout indices line up with list positions because itemsIndexed adds one row per
                // post.
                val videoItem = list[it.index].media?.find { media -> media.type == "video" }
                // When shouldAutoPlay is false, videoVisible stays false, so every scroll stop
                // resets the position to -1, even after a manual play tap.
                if (videoItem != null && shouldAutoPlay) {
                    videoVisible = true
                    currentPlayingPos = it.index
                }
            }

            if (!videoVisible) {
                currentPlayingPos = -1
            }
        }
    }
}

/**
 * Percent of the item inside the viewport, clamped at 0. Example: viewport 0 to 1000, offset -100,
 * size 400 gives cutTop 100, cutBottom 0, result 100 - 100*100/400 = 75.
 */
fun LazyListState.visibilityPercent(info: LazyListItemInfo): Float {
    val cutTop = max(0, layoutInfo.viewportStartOffset - info.offset)
    val cutBottom = max(0, info.offset + info.size - layoutInfo.viewportEndOffset)
    return max(0f, 100f - (cutTop + cutBottom) * 100f / info.size)
}

/**
 * Keeps layout order, top to bottom, so the effect's loop ends on the lowest qualifying row.
 */
fun LazyListState.visibleItems(itemVisiblePercentThreshold: Float) =
    layoutInfo.visibleItemsInfo.filter {
        visibilityPercent(it) >= itemVisiblePercentThreshold
    }
