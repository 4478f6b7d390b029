/*
 * Declares the one method that injects dependencies into an EditUserFragment.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

public interface EditUserFragment_GeneratedInjector {
  void injectEditUserFragment(EditUserFragment editUserFragment);
}
