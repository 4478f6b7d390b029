/*
 * Wraps a close callback as a function object that calls it when invoked.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class CloseClickHandler(private val onCloseClicked: () -> Unit): (() -> Unit) {
    override fun invoke() {
        onCloseClicked()
    }
}
