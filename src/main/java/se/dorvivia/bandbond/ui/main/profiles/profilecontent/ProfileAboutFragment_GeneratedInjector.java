/*
 * Declares the one method through which Dagger injects ProfileAboutFragment's dependencies.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

public interface ProfileAboutFragment_GeneratedInjector {
  void injectProfileAboutFragment(ProfileAboutFragment profileAboutFragment);
}
