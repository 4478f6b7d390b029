/*
 * Seeks to the slider fraction of the duration. For example, 0.25 of 60000 gives seekTo(15000),
 * and the product is truncated to a Long.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

internal class SeekToPosition(
    private val exoPlayer: ExoPlayer,
    private val sliderPos: MutableState<Float>,
    private val duration: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        exoPlayer.seekTo((sliderPos.value * duration.value).toLong())
    }
}
