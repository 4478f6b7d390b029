/*
 * Starts a reply to a comment's parent: it finds the parent by id in the list, tells the view
 * model, then scrolls to the row before index.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParentReplyClickAction(
    private val commentList: List<DetailedPostViewModel.CommentUiState>,
    private val comment: DetailedPostViewModel.CommentUiState,
    private val scope: CoroutineScope,
    private val fragment: DetailedPostFragment,
    private val lazyListState: LazyListState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // When no listed comment has the parent's id, nothing is launched.
        commentList.firstOrNull { it.comment.id == comment.parentId }?.let {
            scope.launch {
                fragment.viewModel.onReplyClicked(it)
                lazyListState.scrollToItem(index - 1, 0)
            }
        }
    }
}
