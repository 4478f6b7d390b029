/*
 * Click callback that records the captured event with the view model, then navigates the fragment
 * to the clicked id and type.
 */
package se.dorvivia.bandbond.ui.main.events

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

internal class EventClickHandler(
    private val viewModel: SearchViewModel,
    private val event: ShallowEventModel,
    private val fragment: SearchFragment,
) : (Long, String) -> Unit {
    override fun invoke(id: Long, type: String) {
        viewModel.onItemClicked(event)
        fragment.navigateToEvent(id, type)
    }
}
