/*
 * Wraps a text-change callback as a function object passing each string straight through.
 */
package se.dorvivia.bandbond.ui.main.events

class SearchBarTextChangedAction(
    private val onTextChanged: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onTextChanged(it)
    }
}
