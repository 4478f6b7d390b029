/*
 * Sends the typed reason to the view model's reportComment, then sets the selected comment to null
 * and calls onClose, in that order.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState

class ReportCommentSendAction(
    private val fragment: DetailedPostFragment,
    private val onClose: () -> Unit,
    private val reason: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.reportComment(reason.value)
        fragment.viewModel.setSelectedComment(null)
        onClose()
    }
}
