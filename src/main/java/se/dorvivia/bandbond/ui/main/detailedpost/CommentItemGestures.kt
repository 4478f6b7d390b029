/*
 * Turns pointer input on a comment item into actions: a long press calls the given callback, and a
 * plain tap opens the comment author's profile through CommentItemTapHandler.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

/**
 * Detects gestures on comment items.
 */
internal suspend fun PointerInputScope.detectCommentItemGestures(
        onLongPress: () -> Unit,
        navigateToProfile: (ShallowProfileRemoteEntity) -> Unit,
        comment: DetailedPostViewModel.CommentUiState
) {
    // No double-tap handler is passed, so detectTapGestures reports each tap without waiting for a
    // possible second one.
    detectTapGestures(onLongPress = { onLongPress() },
                      onTap = CommentItemTapHandler(navigateToProfile, comment))
}
