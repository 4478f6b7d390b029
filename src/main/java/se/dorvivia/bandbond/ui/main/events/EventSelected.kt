/*
 * Selection callback that stores the chosen event in the view model and then opens the modal
 * bottom sheet.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

internal class EventSelected(
    private val viewModel: SearchViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (ShallowEventModel) -> Unit {
    override fun invoke(event: ShallowEventModel) {
        viewModel.setSelectedEvent(event)
        // show() suspends while the sheet animates, so it is launched in the given scope rather
        // than called from this non-suspending invoke.
        scope.launch { sheetState.show() }
    }
}
