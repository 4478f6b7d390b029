/*
 * Adapts a no-argument long-press callback to an Offset-taking handler, ignoring the press
 * position.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.ui.geometry.Offset

class CommentLongPressHandler(
    private val onLongPress: () -> Unit
): (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        onLongPress()
    }
}
