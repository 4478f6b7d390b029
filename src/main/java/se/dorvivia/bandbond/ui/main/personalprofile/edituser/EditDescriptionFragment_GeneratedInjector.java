/*
 * Declares the one method that injects dependencies into an EditDescriptionFragment.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

public interface EditDescriptionFragment_GeneratedInjector {
  void injectEditDescriptionFragment(EditDescriptionFragment editDescriptionFragment);
}
