/*
 * Turns showing a modal bottom sheet into a plain callback for UI code.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the bottom sheet from a coroutine scope. */
internal class ShowBottomSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // show is a suspend call, so it runs in a coroutine launched in the supplied scope rather
        // than directly.
        scope.launch { sheetState.show() }
    }
}
