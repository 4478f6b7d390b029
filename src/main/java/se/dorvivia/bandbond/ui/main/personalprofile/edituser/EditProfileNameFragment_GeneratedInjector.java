/*
 * Declares the one method that injects dependencies into an EditProfileNameFragment.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

public interface EditProfileNameFragment_GeneratedInjector {
  void injectEditProfileNameFragment(EditProfileNameFragment editProfileNameFragment);
}
