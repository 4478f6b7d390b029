/*
 * Click handler that forwards a tap on a comment's like count to the fragment.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

internal class CommentLikeAmountClick(
    private val fragment: DetailedPostFragment,
    private val comment: DetailedPostViewModel.CommentUiState
) :
    (() -> Unit) {
    override fun invoke() {
        fragment.onCommentLikeAmountClicked(comment)
    }

}
