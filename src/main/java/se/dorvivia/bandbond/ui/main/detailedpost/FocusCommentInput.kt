/*
 * Focuses the comment input and shows the keyboard while a reply target is set, otherwise frees
 * focus and hides it; a null keyboard is skipped.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun focusCommentInput(
    replyComment: DetailedPostViewModel.CommentUiState?,
    focusRequester: FocusRequester,
    keyboard : SoftwareKeyboardController?
) {
    if (replyComment != null) {
        focusRequester.requestFocus()
        keyboard?.show()
    } else {
        focusRequester.freeFocus()
        keyboard?.hide()
    }
}
