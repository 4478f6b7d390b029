/*
 * Cancels a comment report by emptying the typed reason and setting the view model's selected
 * comment to null, alongside the calls to onClose.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState

class ReportCommentCancelAction(
    private val onClose: () -> Unit,
    private val fragment: DetailedPostFragment,
    private val reason: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onClose()
        reason.value = ""
        fragment.viewModel.setSelectedComment(null)
        onClose()
    }
}
