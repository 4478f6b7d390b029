/*
 * Wraps a clear-text callback as a function object that forwards each invocation.
 */
package se.dorvivia.bandbond.ui.main.events

class SearchBarClearTextAction(
    private val clearText: () -> Unit
) : () -> Unit {
    override fun invoke() {
        clearText()
    }
}
