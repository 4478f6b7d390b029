package se.dorvivia.bandbond.ui.main.detailedpost

/**
 * Wrapper class for cancel-and-clear action handler.
 */
internal class CancelAndClearAction(private val cancel: () -> Unit, private val setText: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        // Cancel always runs before the input text is cleared.
        cancel.invoke()
        setText.invoke("")
    }
}
