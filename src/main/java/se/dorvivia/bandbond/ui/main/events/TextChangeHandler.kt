/*
 * Forwards each edited query text to the view model unchanged.
 */
package se.dorvivia.bandbond.ui.main.events

internal class TextChangeHandler(private val viewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onTextChanged(text)
    }
}
