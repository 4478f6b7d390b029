package se.dorvivia.bandbond.ui.main.detailedpost

/**
 * Wrapper class for select image click action handler.
 */
internal class SelectImageClickAction(val onSelectImageClicked: () -> Unit) : () -> Unit {
    /**
     * Invoke the select image clicked lambda
     */
    override fun invoke() {
        // Delegates directly and adds no state or checks of its own.
        onSelectImageClicked()
    }
}
