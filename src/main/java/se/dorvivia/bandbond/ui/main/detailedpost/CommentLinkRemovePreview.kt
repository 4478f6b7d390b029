package se.dorvivia.bandbond.ui.main.detailedpost

/**
 * Click handler class for removing a link preview.
 */
internal class CommentLinkRemovePreview(
        private val removePreviewComment: () -> Unit
) : () -> Unit {
    /**
     * No link is passed, so the callback itself must know which preview to remove.
     */
    override fun invoke() { removePreviewComment() }
}
