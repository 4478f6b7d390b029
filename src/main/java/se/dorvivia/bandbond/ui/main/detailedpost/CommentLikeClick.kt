/*
 * Click handler that passes a like tap on one comment to the fragment's view model.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

internal class CommentLikeClick(
    private val fragment: DetailedPostFragment,
    private val comment: DetailedPostViewModel.CommentUiState
) :
    (() -> Unit) {
    override fun invoke() {
        fragment.viewModel.handleCommentLikeClicked(comment)
    }

}
