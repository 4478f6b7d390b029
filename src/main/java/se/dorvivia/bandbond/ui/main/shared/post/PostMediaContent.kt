/*
 * Draws a post's media in a horizontal pager. Images load through AsyncImage and crop to fill
 * their page, and each video gets its own ExoPlayer with a Compose control row. PostMediaContent
 * decides, page by page, whether a video should play and passes state and callbacks down.
 * VideoMedia owns the player, the controller timer and the lifecycle observer, and hands the play,
 * mute and fullscreen callbacks to its controls.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.delay
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.getOriginalVideoPath

/**
 * The media of one post, one page per item. A video plays on its own when its post is the playing
 * one (pos equals currentPlayingPos) and forceAutoPlay is set, or when its play button is tapped;
 * the mute state is shared by all posts through isMediaMuted.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostMediaContent(
    media: List<MediaTypeModel>,
    pos: Int,
    currentPlayingPos: Int,
    forceAutoPlay: Boolean,
    isMediaMuted: Boolean,
    changeMutedMedia: (Boolean) -> Unit,
    onPlayClicked: () -> Unit,
    onFullscreenClicked: (String, Long, Float) -> Unit,
    backgroundResourceColor: Int,
) {
    // With an empty media list the pager has no pages, and the ratio below falls back to 1.
    val pagerState = rememberPagerState(pageCount = { media.size })
    // The pager takes the first item's aspect ratio; a missing or zero ratio shows square.
    val ratio = media.firstOrNull()?.metadata?.aspectRatio?.takeIf { it > 0f } ?: 1f
    // Every page shares the first item's ratio. With 1.5 on a 300 px wide screen each page is 200
    // px tall, and a later portrait image is cropped to fill it.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio)
            .background(colorResource(id = backgroundResourceColor)),
    ) { page ->
        val item = media[page]
        // Only the exact type "video" gets a player; every other type, unknown ones included, is
        // drawn as an image.
        if (item.type == "video") {
            // Swiping to another page, or another post becoming the playing one, makes shouldPlay
            // false, which pauses this video through the effect in VideoMedia.
            VideoMedia(
                media = item,
                shouldPlay = forceAutoPlay && pos == currentPlayingPos && pagerState.currentPage == page,
                isMediaMuted = isMediaMuted,
                changeMutedMedia = changeMutedMedia,
                onPlayClicked = onPlayClicked,
                onFullscreenClicked = onFullscreenClicked,
            )
        } else {
            AsyncImage(
                model = getOriginalImagePath(item.url),
                contentDescription = item.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = ZoomableImageAction),
            )
        }
    }
}

@Composable
private fun VideoMedia(
    media: MediaTypeModel,
    shouldPlay: Boolean,
    isMediaMuted: Boolean,
    changeMutedMedia: (Boolean) -> Unit,
    onPlayClicked: () -> Unit,
    onFullscreenClicked: (String, Long, Float) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val isPlayingState = remember { mutableStateOf(false) }
    val showController = remember { mutableStateOf(true) }
    val controllerTimer = remember { mutableStateOf(2000) }
    val isDraggingSeekBar = remember { mutableStateOf(false) }
    val sliderPos = remember { mutableStateOf(0f) }
    val duration = remember { mutableStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the URL, so recompositions keep the same player and a different URL builds a new,
    // prepared one.
    val exoPlayer = remember(media.url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(getOriginalVideoPath(media.url))))
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
        }
    }
    // Applied on every recomposition, so a mute change made on any post reaches this player at
    // once.
    exoPlayer.volume = if (isMediaMuted) 0f else 1f

    // A video the user paused stays paused when its post becomes the playing one again.
    LaunchedEffect(shouldPlay) {
        if (shouldPlay && !media.manuallyPaused) {
            exoPlayer.play()
            isPlayingState.value = true
        } else if (!shouldPlay) {
            exoPlayer.pause()
            isPlayingState.value = false
        }
    }
    // The controller hides after the timer runs out; every tap or drag resets it to 2000 ms.
    LaunchedEffect(isPlayingState.value, controllerTimer.value) {
        // Restarts whenever the playing state or the timer changes. From 2000 the loop runs four
        // 500 ms steps, then ends. Each step sets the slider to position over duration, for
        // example 3000 of 12000 ms gives 0.25, unless the user is dragging.
        while (isPlayingState.value && controllerTimer.value > 0) {
            delay(500)
            controllerTimer.value -= 500
            // The duration stays 0 until the player reports one, and the slider is not moved while
            // it is 0, so it never divides by zero.
            if (exoPlayer.duration > 0) duration.value = exoPlayer.duration
            if (!isDraggingSeekBar.value && duration.value > 0) {
                sliderPos.value = exoPlayer.currentPosition.toFloat() / duration.value
            }
        }
        // Reached when the timer runs out or playback stops; only a video still playing hides its
        // controls.
        if (isPlayingState.value) showController.value = false
    }
    LaunchedEffect(interactionSource) {
        collectDragInteractions(interactionSource, exoPlayer, isPlayingState, isDraggingSeekBar, controllerTimer, showController)
    }
    // Keyed on the owner and the player, so a player built for a new URL gets its own observer.
    // ON_PAUSE pauses the video when the lifecycle owner pauses.
    DisposableEffect(lifecycleOwner, exoPlayer) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                exoPlayer.pause()
                isPlayingState.value = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        VideoPlayerDisposer(lifecycleOwner, observer, exoPlayer)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // Resetting the timer restarts the hiding effect, giving the controls another two
                // seconds.
                showController.value = true
                controllerTimer.value = 2000
            },
    ) {
        AndroidView(
            factory = {
                StyledPlayerView(it).apply {
                    // The view's built-in controls are off; the Compose row below takes their
                    // place.
                    useController = false
                    player = exoPlayer
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        // While paused the row is always shown; while playing it shows until the timer hides it.
        if (showController.value || !isPlayingState.value) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = PlayPauseClick(media, exoPlayer, onPlayClicked, isPlayingState, controllerTimer)) {
                    PlayPauseIcon(isPlayingState)
                }
                // Uses the default 0 to 1 range, the same fraction the timer loop writes. The
                // shared interactionSource lets the drag collector started above see the user's
                // drag.
                Slider(
                    value = sliderPos.value,
                    onValueChange = SliderPosChange(sliderPos),
                    onValueChangeFinished = SeekToPosition(exoPlayer, sliderPos, duration),
                    interactionSource = interactionSource,
                    modifier = Modifier.weight(1f),
                )
                Box(modifier = Modifier.clickable(onClick = MuteToggle(changeMutedMedia, isMediaMuted))) {
                    Row { MuteIcon(isMediaMuted) }
                }
                IconButton(
                    onClick = OpenFullscreen(exoPlayer, onFullscreenClicked, media, isPlayingState),
                    content = PostMediaContentComposables.fullscreenIcon,
                )
            }
        }
    }
}
