/*
 * Opens the bottom sheet on a chosen screen. It records the screen in shared state, then animates
 * the sheet open in a coroutine.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostFragment.BottomSheetScreen

class OnBottomSheetScreenSelected(
    private val scope: CoroutineScope,
    private val currentBottomSheet: MutableState<BottomSheetScreen?>,
    private val sheetState: ModalBottomSheetState
) {
    operator fun invoke(screen: BottomSheetScreen) {
        // Set before show() so the sheet opens with this content already chosen.
        currentBottomSheet.value = screen
        scope.launch { sheetState.show() }
    }
}
