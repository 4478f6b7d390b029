/*
 * Reply callback: it launches a coroutine that tells the view model about the reply, then scrolls
 * to the row after index.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReplyClickAction(
    private val scope: CoroutineScope,
    private val fragment: DetailedPostFragment,
    private val comment: DetailedPostViewModel.CommentUiState,
    private val lazyListState: LazyListState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        with(scope) {
            launch {
                fragment.viewModel.onReplyClicked(comment)
                // For index 3 this scrolls to row 4 at zero offset, once onReplyClicked has
                // returned.
                lazyListState.scrollToItem(index + 1, 0)
            }
        }
    }
}
