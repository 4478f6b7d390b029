/*
 * Pauses playback while the user drags the seek bar and resumes it afterwards, keeping the shared
 * Compose states in step with the ExoPlayer. Each emitted Interaction is matched by type, and only
 * drag start, stop and cancel change anything.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

import kotlinx.coroutines.flow.FlowCollector

internal class DragInteractionCollector(
    private val exoPlayer: ExoPlayer,
    private val isPlayingState: MutableState<Boolean>,
    private val isDraggingSeekBar: MutableState<Boolean>,
    private val controllerTimer: MutableState<Int>,
    private val showController: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is DragInteraction.Start -> {
                // The flags are written next to each player call so the UI reading them matches
                // the player. Start also forces showController on and sets controllerTimer to
                // 2000.
                isPlayingState.value = false
                exoPlayer.pause()
                isDraggingSeekBar.value = true
                controllerTimer.value = 2000
                showController.value = true
            }
            is DragInteraction.Stop -> {
                // Stop resumes playback but, unlike Cancel, leaves controllerTimer as it is.
                isPlayingState.value = true
                exoPlayer.play()
                isDraggingSeekBar.value = false
            }
            is DragInteraction.Cancel -> {
                isPlayingState.value = true
                exoPlayer.play()
                isDraggingSeekBar.value = false
                controllerTimer.value = 2000
            }
            else -> {}
        }
    }
}
