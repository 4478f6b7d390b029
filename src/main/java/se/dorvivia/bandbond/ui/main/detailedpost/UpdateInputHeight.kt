/*
 * Records the pixel height of a laid-out element from its layout coordinates into shared state, so
 * readers of that state recompose when it changes.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class UpdateInputHeight(private val currentInputHeight: MutableState<Int>) {
    operator fun invoke(coordinates: LayoutCoordinates) {
        currentInputHeight.value = coordinates.size.height
    }
}
