/*
 * Wraps a delete callback as a function object that calls it when invoked.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class DeleteClickHandler(private val onDeleteClicked: () -> Unit): (() -> Unit) {
    override fun invoke() {
        onDeleteClicked()
    }
}
