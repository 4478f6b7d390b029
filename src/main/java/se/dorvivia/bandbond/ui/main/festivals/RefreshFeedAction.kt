/*
 * Exposes the view model's feed refresh as a no-argument callback for UI code.
 */
package se.dorvivia.bandbond.ui.main.festivals

/** Refreshes the festival feed. */
internal class RefreshFeedAction(private val viewModel: FestivalProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshFeed()
    }
}
