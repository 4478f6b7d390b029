/*
 * Declares the one method that injects dependencies into an AddAccessKeyFragment.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

public interface AddAccessKeyFragment_GeneratedInjector {
  void injectAddAccessKeyFragment(AddAccessKeyFragment addAccessKeyFragment);
}
