/*
 * Closes the topmost overlay of the detailed post screen on each call. The bottom sheet goes
 * first, otherwise the viewed image, and the keyboard is closed either way.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseSheetAndKeyboard(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val fragment: DetailedPostFragment
) {
    operator fun invoke() {
        if (sheetState.isVisible) {
            // hide() suspends while it animates, so it must run in the scope.
            scope.launch { sheetState.hide() }
        } else if (fragment.viewModel.currentImageToView.value != null) {
            fragment.viewModel.setCurrentImageToView(null)
        }
        fragment.closeKeyBoard()
    }
}
