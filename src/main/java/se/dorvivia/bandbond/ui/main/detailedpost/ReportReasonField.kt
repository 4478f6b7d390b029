/*
 * Single-line text field that shows and edits the report reason held in the given MutableState. It
 * has a placeholder and a red focused indicator. Each edit goes through a ReportReasonChangeAction
 * back into that same state.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import se.dorvivia.bandbond.ui.theme.BandbondRed

class ReportReasonField(private val reason: MutableState<String>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextField(
            value = reason.value,
            onValueChange = remember(reason) {
                // Because remember is keyed on reason, one action instance is kept until a
                // different MutableState is passed, so recompositions reuse the same callback.
                ReportReasonChangeAction(
                    reason
                )
            },
            enabled = true,
            readOnly = false,
            placeholder = { Text(text = "Anledning") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(focusedIndicatorColor = BandbondRed)
        )
    }
}
