/*
 * onValueChange handler that writes each edited text into the reason state.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState

class ReportReasonChangeAction(private val reason: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        reason.value = text
    }

}
