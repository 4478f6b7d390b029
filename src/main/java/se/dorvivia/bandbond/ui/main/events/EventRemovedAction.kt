/*
 * Removal callback that stores the event as the selected one, then calls removeItemFromList, which
 * is given no event itself.
 */
package se.dorvivia.bandbond.ui.main.events

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

internal class EventRemovedAction(private val viewModel: SearchViewModel) : (ShallowEventModel) -> Unit {
    override fun invoke(event: ShallowEventModel) {
        viewModel.setSelectedEvent(event)
        viewModel.removeItemFromList()
    }
}
