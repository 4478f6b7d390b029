/*
 * Wraps a back-press callback as a function object that forwards each invocation.
 */
package se.dorvivia.bandbond.ui.main.events

class SearchBarBackPressedAction(
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
