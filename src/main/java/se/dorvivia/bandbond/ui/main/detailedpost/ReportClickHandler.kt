/*
 * Wraps a report callback as a function object that calls it when invoked.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class ReportClickHandler(private val onReportClicked: () -> Unit): (() -> Unit) {
    override fun invoke() {
        onReportClicked()
    }
}
