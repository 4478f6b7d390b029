/*
 * Binds a comment and a navigation callback into a tap listener, so that tapping the comment opens
 * its author's profile.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.ui.geometry.Offset

import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

/**
 * Tap handler for comment items.
 */
internal class CommentItemTapHandler(
        private val navigateToProfile: (ShallowProfileRemoteEntity) -> Unit,
        private val comment: DetailedPostViewModel.CommentUiState
) : (Offset) -> Unit {
    /**
     * The tap offset is ignored, so any tap on the item goes to the author of the nested comment.
     */
    override fun invoke(offset: Offset) { navigateToProfile(comment.comment.author) }
}
