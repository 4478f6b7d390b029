/*
 * Pauses the inline player and marks it not playing. It then passes the media URL, the player's
 * current position and the aspect ratio to onFullscreenClicked.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

import se.dorvivia.bandbond.data.domain.models.MediaTypeModel

internal class OpenFullscreen(
    private val exoPlayer: ExoPlayer,
    private val onFullscreenClicked: (String, Long, Float) -> Unit,
    private val media: MediaTypeModel,
    private val isPlayingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        exoPlayer.pause()
        isPlayingState.value = false
        // A missing aspect ratio falls back to 1.0f.
        onFullscreenClicked(media.url.orEmpty(), exoPlayer.currentPosition, media.metadata.aspectRatio ?: 1.0f)
    }
}
