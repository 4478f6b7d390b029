/*
 * Turns a next-up entry into a no-argument callback that navigates to its event id.
 */
package se.dorvivia.bandbond.ui.main.festivals

class NextUpNavigateAction(
    private val current: FestivalProfileViewModel.NextUp,
    private val onNavigateToEvent: (eventId: Long) -> Unit
) : () -> Unit {
    override fun invoke() {
        return onNavigateToEvent(current.eventId)
    }
}
