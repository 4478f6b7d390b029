/*
 * Builds the recent-events list. Invoking it with a LazyListScope adds a RecentHeader row first,
 * then one deletable EventListItem per entry. Click, long-press and delete are handed to handler
 * objects that share the same view model. The long-press handler also gets the coroutine scope and
 * sheet state.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.ui.main.shared.listitems.EventListItem

internal class SearchListWithHeader(
    private val list: SnapshotStateList<ShallowEventModel>,
    private val viewModel: SearchViewModel,
    private val fragment: SearchFragment,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The header is added unconditionally before the rows, so it stays in place even when the
        // list is empty.
        listScope.item {
            with(RecentHeader(viewModel)) { Content() }
        }
        listScope.items(list.size) { i ->
            val curItem = list[i]
            // As in the plain list, no divider follows an item whose id matches the last item's
            // id.
            EventListItem(
                event = curItem,
                onItemClicked = EventClickHandler(viewModel, curItem, fragment),
                hasDivider = list.isNotEmpty() && list.last().id != curItem.id,
                onLongPress = EventSelected(viewModel, scope, sheetState),
                onDeleteClicked = EventRemovedAction(viewModel),
                deletable = true
            )
        }
    }
}
