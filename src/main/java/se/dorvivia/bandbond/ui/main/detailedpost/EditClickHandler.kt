/*
 * Wraps an edit callback as a function object that calls it when invoked.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class EditClickHandler(private val onEditClicked: () -> Unit): (() -> Unit) {
    override fun invoke() {
        onEditClicked()
    }
}
