/*
 * Writes each slider fraction into sliderPos as it arrives, without clamping it and without moving
 * the player.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.runtime.MutableState

internal class SliderPosChange(
    private val sliderPos: MutableState<Float>,
) : ((Float) -> Unit) {
    override fun invoke(fraction: Float) {
        sliderPos.value = fraction
    }
}
