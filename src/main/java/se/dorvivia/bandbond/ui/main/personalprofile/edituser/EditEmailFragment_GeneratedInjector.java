/*
 * Declares the one method that injects dependencies into an EditEmailFragment.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

public interface EditEmailFragment_GeneratedInjector {
  void injectEditEmailFragment(EditEmailFragment editEmailFragment);
}
