/*
 * Wraps one band list item and an add callback into a no-argument function that passes that same
 * item to the callback on each call.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.ui.main.festivals.FestivalProfileViewModel.BandOnboardingListItem

internal class BandListItemAddAction(
    private val onAddItem: (BandOnboardingListItem) -> Unit,
    private val band: BandOnboardingListItem,
) : () -> Unit {
    override fun invoke() {
        onAddItem(band)
    }
}
