/*
 * Opens the edit-comment-text bottom sheet by passing that fixed screen to the supplied openSheet
 * callback.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class OpenEditCommentTextAction(private val openSheet: (DetailedPostFragment.BottomSheetScreen) -> Unit) :
    () -> Unit {
    override fun invoke() {
        openSheet(DetailedPostFragment.BottomSheetScreen.EditCommentText)
    }
}
