/*
 * Long-press callback: selects the comment in the fragment's view model, vibrates, then hands the
 * same comment to the given handler.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.content.Context

class CommentLongPressAction(
    private val fragment: DetailedPostFragment,
    private val comment: DetailedPostViewModel.CommentUiState,
    private val context: Context,
    private val onLongPressComment: (DetailedPostViewModel.CommentUiState) -> Unit
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            viewModel.setSelectedComment(comment)
            // Qualified so the passed-in context is used rather than the fragment's own context
            // property in scope here.
            vibrate(this@CommentLongPressAction.context)
            onLongPressComment(comment)
        }
    }
}
