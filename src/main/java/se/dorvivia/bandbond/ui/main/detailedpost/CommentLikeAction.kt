/*
 * Function object that forwards each invocation to the like callback.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class CommentLikeAction(
    private val onLikeComment: () -> Unit
): () -> Unit {

    override fun invoke() {
        onLikeComment()
    }
}
