package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState

/**
 * Wrapper class for image click action handler.
 */
internal class ImageClickAction(
    private val onImageClicked: (String) -> Unit,
    private val commentState: MutableState<DetailedPostViewModel.CommentUiState>
) : () -> Unit {
    /**
     * Invoke the image clicked lambda and forward the comment's image, or an empty string if it has none
     */
    override fun invoke() {
        // The state is read at click time, so the image sent belongs to the comment shown now.
        onImageClicked.invoke(commentState.value.comment.image.orEmpty())
    }
}
