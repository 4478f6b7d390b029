/*
 * Declares the one method through which an EditPostFragment receives its dependencies.
 */
package se.dorvivia.bandbond.ui.utils.dialogs;

public interface EditPostFragment_GeneratedInjector {
  void injectEditPostFragment(EditPostFragment editPostFragment);
}
