/*
 * Declares the one method through which Dagger injects ProfileEventsFragment's dependencies.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

public interface ProfileEventsFragment_GeneratedInjector {
  void injectProfileEventsFragment(ProfileEventsFragment profileEventsFragment);
}
