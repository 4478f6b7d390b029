/*
 * Declares the one method that injects into a given ProfileFeedFragment.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

public interface ProfileFeedFragment_GeneratedInjector {
  void injectProfileFeedFragment(ProfileFeedFragment profileFeedFragment);
}
