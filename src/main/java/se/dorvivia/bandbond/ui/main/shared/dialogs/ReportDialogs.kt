/*
 * Shows a modal dialog where the user types a one-line reason for reporting a post and then
 * submits or cancels. The reason is held in local remembered state, and the caller receives it
 * only through onReportPostClicked together with postId. The dialog never hides itself: every exit
 * calls onClose, and the caller decides whether to stop showing it.
 */
package se.dorvivia.bandbond.ui.main.shared.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray

@Composable
fun ReportPostAlertDialog(
    postId: Long,
    onClose: () -> Unit,
    onReportPostClicked: (postId: Long, reason: String) -> Unit
) {
    // remember keeps the typed text across recompositions while the dialog stays composed. Confirm
    // sends whatever text is present, including an empty string.
    var reason by remember { mutableStateOf("") }

    // A back press or a tap outside triggers onDismissRequest. It clears the reason like Cancel
    // does, so a dialog that stays composed reopens blank.
    AlertDialog(
        onDismissRequest = {
            reason = ""
            onClose()
        },
        confirmButton = {
            Button(
                onClick = {
                    onReportPostClicked(postId, reason)
                    onClose()
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = bandbondRed
                )
            ) {
                // The confirm click reports first and closes second. The callback therefore gets
                // the current reason before the caller can remove the dialog, and the reason is
                // not reset on this path.
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            Button (
                onClick = {
                    reason = ""
                    onClose()
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = bandbondRed
                )
            ) {
                // Cancel only clears the text and closes, so onReportPostClicked is never called.
                Text(stringResource(R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.report_post_title))
        },
        text = {
            TextField(
                singleLine = true,
                value = reason,
                onValueChange = { reason = it },
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = bandbondRed
                ),
                placeholder = {
                    Text(
                        text = stringResource(R.string.report_hint),
                        color = coldGray
                    )
                }
            )
        },
        backgroundColor = Color.Black.copy(alpha = 0.5f),
        contentColor = Color.White
    )
}
