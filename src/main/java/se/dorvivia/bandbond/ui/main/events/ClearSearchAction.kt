/*
 * Resets the search query by handing the view model an empty string.
 */
package se.dorvivia.bandbond.ui.main.events

internal class ClearSearchAction(private val viewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTextChanged("")
    }
}
