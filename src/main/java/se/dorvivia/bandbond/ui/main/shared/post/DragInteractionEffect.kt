/*
 * Suspends for as long as interactionSource emits, passing every interaction to a
 * DragInteractionCollector built from the given player and states.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

internal suspend fun collectDragInteractions(
    interactionSource: MutableInteractionSource,
    exoPlayer: ExoPlayer,
    isPlayingState: MutableState<Boolean>,
    isDraggingSeekBar: MutableState<Boolean>,
    controllerTimer: MutableState<Int>,
    showController: MutableState<Boolean>,
) {
    // collect does not return while the interaction flow stays active, so callers must run this in
    // a coroutine that is cancelled together with the UI.
    interactionSource.interactions.collect(
        DragInteractionCollector(
            exoPlayer,
            isPlayingState,
            isDraggingSeekBar,
            controllerTimer,
            showController,
        ),
    )
}
