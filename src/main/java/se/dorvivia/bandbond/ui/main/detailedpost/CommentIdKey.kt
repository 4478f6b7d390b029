/*
 * Gives each comment row a key taken from its comment's id, ignoring the list index.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

internal object CommentIdKey :
    Function2<Int, DetailedPostViewModel.CommentUiState, Any> {
        override fun invoke(
            index: Int,
            comment: DetailedPostViewModel.CommentUiState
        ): Any = comment.comment.id
    }
