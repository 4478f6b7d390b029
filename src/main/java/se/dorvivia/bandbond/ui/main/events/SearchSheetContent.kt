/*
 * Supplies the bottom-sheet body as a composable lambda over ColumnScope. The body is a single
 * delete entry that tells the view model to remove an item and then closes the sheet.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.main.shared.BottomSheetContentItem

internal class SearchSheetContent(
    private val viewModel: SearchViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The removal call comes before the hide is launched. hide() suspends, so it runs in the
        // supplied scope rather than in the click callback.
        BottomSheetContentItem(
            onClick = {
                viewModel.removeItemFromList()
                scope.launch { sheetState.hide() }
            },
            imageRes = R.drawable.trash,
            stringRes = R.string.delete
        )
    }
}
