/*
 * Opens the report comment dialog by setting the view model's dialog flag.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class OpenReportCommentDialog(private val fragment: DetailedPostFragment) {
    operator fun invoke() { fragment.viewModel.reportCommentDialogState = true }
}
