/*
 * Declares the member-injection method a Dagger component implements for EditPostSheetDialog.
 */
package se.dorvivia.bandbond.ui.utils.dialogs;

public interface EditPostSheetDialog_GeneratedInjector {
  void injectEditPostSheetDialog(EditPostSheetDialog editPostSheetDialog);
}
