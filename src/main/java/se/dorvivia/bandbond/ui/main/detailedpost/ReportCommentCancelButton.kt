/*
 * Composable red cancel button for the comment report dialog. Its click runs a
 * ReportCommentCancelAction built from the same onClose, fragment and reason. Its label comes from
 * DetailedPostComposables.cancelButtonLabel.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import se.dorvivia.bandbond.ui.theme.BandbondRed

class ReportCommentCancelButton(
    private val onClose: () -> Unit,
    private val fragment: DetailedPostFragment,
    private val reason: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new action is created on each recomposition, but it holds only references, so clearing
        // reason writes to the caller's MutableState.
        Button(
            onClick = ReportCommentCancelAction(
                onClose,
                fragment,
                reason
            ),
            colors = ButtonDefaults.buttonColors(backgroundColor = BandbondRed),
            content = DetailedPostComposables.cancelButtonLabel
        )
    }
}
