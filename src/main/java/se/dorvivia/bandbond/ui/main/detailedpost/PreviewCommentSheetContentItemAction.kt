/*
 * No-op click action, for places where a callback is required but nothing should happen.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

object PreviewCommentSheetContentItemAction : () -> Unit {
    override fun invoke() {}
}
