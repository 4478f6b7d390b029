/*
 * Gives the report dialog a close callback that sets the view model's dialog-state flag to false.
 */
package se.dorvivia.bandbond.ui.main.festivals

/** Closes the report-post dialog. */
internal class CloseReportDialogAction(private val viewModel: FestivalProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reportPostDialogState = false
    }
}
