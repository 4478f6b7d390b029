/*
 * Passes text to the view model's setText and returns its result.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class SetPostText(private val viewModel: DetailedPostViewModel) {
    operator fun invoke(text: String) = viewModel.setText(text)
}
