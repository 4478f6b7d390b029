/*
 * Function object that forwards each call to the like-list navigation callback.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class CommentLikeListAction(
    private val onNavigateToLikeList: () -> Unit
): () -> Unit {

    override fun invoke() {
        onNavigateToLikeList()
    }
}
