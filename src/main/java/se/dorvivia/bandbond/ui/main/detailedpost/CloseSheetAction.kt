/*
 * Wraps a close-sheet callback as a function object that forwards each call unchanged.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class CloseSheetAction(private val closeSheet: () -> Unit) : () -> Unit {
    override fun invoke() {
        closeSheet()
    }

}
