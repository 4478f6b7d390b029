/*
 * When invoked, copies the comment's text to the system clipboard as plain text with an empty
 * label.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

class CopyCommentClickHandler(private val context: Context, private val comment: DetailedPostViewModel.CommentUiState): (() -> Unit) {
    override fun invoke() {
        // If no ClipboardManager is available, the safe call turns the click into a no-op.
        ContextCompat.getSystemService(context, ClipboardManager::class.java)?.setPrimaryClip(
            ClipData.newPlainText("", comment.comment.text)
        )
    }
}
