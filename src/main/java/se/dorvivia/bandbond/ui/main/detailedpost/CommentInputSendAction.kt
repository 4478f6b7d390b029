/*
 * Sends the captured text, then closes the fragment's keyboard.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class CommentInputSendAction(
    private val onSendMessage: (String) -> Unit,
    private val currentText: String,
    private val fragment: DetailedPostFragment

): () -> Unit {

    override fun invoke() {
        onSendMessage(currentText)
        fragment.closeKeyBoard()
    }
}
