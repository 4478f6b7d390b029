/*
 * Declares the one method through which Dagger injects ProfileFanFeedFragment's dependencies.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

public interface ProfileFanFeedFragment_GeneratedInjector {
  void injectProfileFanFeedFragment(ProfileFanFeedFragment profileFanFeedFragment);
}
