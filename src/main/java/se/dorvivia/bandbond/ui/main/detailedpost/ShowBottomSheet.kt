/*
 * Suspends while animating the bottom sheet open, so it must be called from a coroutine.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.material.ModalBottomSheetState

class ShowBottomSheet(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() { sheetState.show() }
}
