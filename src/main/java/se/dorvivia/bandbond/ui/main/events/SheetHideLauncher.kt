/*
 * Callback that hides the modal bottom sheet by launching the suspending hide() in the given
 * scope, so callers never need to suspend.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SheetHideLauncher(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
        }
    }
}
