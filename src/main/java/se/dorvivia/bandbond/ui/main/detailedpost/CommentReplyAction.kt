/*
 * Function object that forwards each invocation to the reply callback.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class CommentReplyAction(
    private val onReplyClicked: () -> Unit
): () -> Unit {

    override fun invoke() {
        onReplyClicked()
    }
}
