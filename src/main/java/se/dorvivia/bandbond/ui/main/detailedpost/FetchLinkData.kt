/*
 * Passes a URL to the view model's fetchLinkData and returns its result.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class FetchLinkData(private val viewModel: DetailedPostViewModel) {
    operator fun invoke(url: String) = viewModel.fetchLinkData(url)
}
