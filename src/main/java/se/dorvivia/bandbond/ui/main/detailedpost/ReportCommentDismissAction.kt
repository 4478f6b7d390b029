/*
 * Dismisses the report dialog by emptying the reason first, so a field reading it shows blank, and
 * then calling onClose.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState

class ReportCommentDismissAction(
    private val onClose: () -> Unit,
    private val reason: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        reason.value = ""
        onClose()
    }
}
