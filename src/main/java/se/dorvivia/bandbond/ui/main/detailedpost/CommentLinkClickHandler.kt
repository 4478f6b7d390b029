/*
 * Binds a link model to a click callback, passing the link's URL when clicked.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import se.dorvivia.bandbond.data.domain.models.LinkModel

/**
 * Click handler for comment links.
 */
internal class CommentLinkClickHandler(private val onLinkClicked: (String?) -> Unit,
                                      private val linkModel: LinkModel) : () -> Unit {
    /**
     * The URL is not checked here, and the callback receives it as is.
     */
    override fun invoke() { onLinkClicked(linkModel.url) }
}
