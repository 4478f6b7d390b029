package se.dorvivia.bandbond.ui.main.detailedpost

/**
 * Long press handler for comment items.
 */
internal class CommentItemLongPress(private val onLongPress : () -> Unit) : () -> Unit {
    /**
     * Only forwards the call, adding no state or checks of its own.
     */
    override fun invoke() { onLongPress() }
}
