/*
 * Wraps a mute-user callback as a function object that calls it when invoked.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class MuteUserClickHandler(private val onMuteUserClicked: () -> Unit): (() -> Unit) {
    override fun invoke() {
        onMuteUserClicked()
    }
}
