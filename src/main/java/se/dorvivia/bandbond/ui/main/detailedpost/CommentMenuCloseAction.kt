/*
 * Closes the comment menu sheet by calling the menu's openDialogState first and then the close
 * callback.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class CommentMenuCloseAction(
    private val currentSheet: DetailedPostFragment.BottomSheetScreen,
    private val closeSheet: () -> Unit
) : () -> Unit {
    override fun invoke() {
        (currentSheet as DetailedPostFragment.BottomSheetScreen.CommentMenu).openDialogState()
        closeSheet()
    }
}
