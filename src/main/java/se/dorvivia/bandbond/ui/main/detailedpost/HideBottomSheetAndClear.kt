/*
 * Clears the selected bottom sheet screen and hides the sheet in a coroutine. The keyboard is
 * closed right away, without waiting for the hide animation.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostFragment.BottomSheetScreen

class HideBottomSheetAndClear(
    private val scope: CoroutineScope,
    private val fragment: DetailedPostFragment,
    private val sheetState: ModalBottomSheetState,
    private val currentBottomSheet: MutableState<BottomSheetScreen?>
) {
    operator fun invoke() {
        scope.launch {
            // Cleared before hide() suspends, so the sheet content resets at once.
            currentBottomSheet.value = null
            sheetState.hide()
        }
        fragment.closeKeyBoard()
    }
}
