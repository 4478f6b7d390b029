/*
 * Entry point through which Hilt injects dependencies into a UserProfileFragment instance.
 */
package se.dorvivia.bandbond.ui.main.profiles.userprofile;

public interface UserProfileFragment_GeneratedInjector {
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
