/*
 * Toggles playback by reading the isPlayingState flag rather than the player, and records in
 * media.manuallyPaused whether the user paused. controllerTimer is reset to 2000 on either branch.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

import se.dorvivia.bandbond.data.domain.models.MediaTypeModel

internal class PlayPauseClick(
    private val media: MediaTypeModel,
    private val exoPlayer: ExoPlayer,
    private val onPlayClicked: () -> Unit,
    private val isPlayingState: MutableState<Boolean>,
    private val controllerTimer: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        if (isPlayingState.value) {
            media.manuallyPaused = true
            exoPlayer.pause()
            isPlayingState.value = false
        } else {
            media.manuallyPaused = false
            exoPlayer.play()
            isPlayingState.value = true
            // onPlayClicked runs only on the play branch, after the player has been started.
            onPlayClicked()
        }
        controllerTimer.value = 2000
    }
}
