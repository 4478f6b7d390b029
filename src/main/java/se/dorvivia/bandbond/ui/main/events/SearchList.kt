/*
 * Renders search results as lazy list rows. An instance is passed where a LazyListScope builder is
 * expected, and invoking it adds one EventListItem per entry of the snapshot list.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.ui.main.shared.listitems.EventListItem

internal class SearchList(
    private val list: SnapshotStateList<ShallowEventModel>,
    private val viewModel: SearchViewModel,
    private val fragment: SearchFragment
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.items(list.size) { i ->
            val curItem = list[i]
            // A click first reports the item to the view model, then navigates using the clicked
            // id and type. Any item whose id equals the last item's id gets no divider, so with A,
            // B, C only C lacks one. Long-press and delete do nothing here.
            EventListItem(
                event = curItem,
                onItemClicked = { id, type ->
                    viewModel.onItemClicked(curItem)
                    fragment.navigateToEvent(id, type)
                },
                hasDivider = list.isNotEmpty() && list.last().id != curItem.id,
                onLongPress = { },
                onDeleteClicked = { }
            )
        }
    }
}
