/*
 * Declares the one method that injects dependencies into an EditPasswordFragment.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

public interface EditPasswordFragment_GeneratedInjector {
  void injectEditPasswordFragment(EditPasswordFragment editPasswordFragment);
}
