package se.dorvivia.bandbond.ui.main.detailedpost

/**
 * Wrapper class for profile images click action handler.
 */
private class ProfileClickAction(
    val onProfileClicked: () -> Unit
) : () -> Unit {
    /**
     * Invoke the profile clicked lambda
     */
    override fun invoke() {
        // Delegates directly and adds no state or checks of its own.
        onProfileClicked()
    }
}
