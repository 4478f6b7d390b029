package se.dorvivia.bandbond.ui.main.detailedpost

/**
 * Wrapper class for click action handler.
 */
private class MoreClickAction(
    val onMoreClicked: () -> Unit
) : () -> Unit {
    /**
     * Invoke the clicked lambda
     */
    override fun invoke() {
        // Delegates directly and adds no state or checks of its own.
        onMoreClicked()
    }
}
