/*
 * Declares the one method through which Dagger injects ProfileActivityFragment's dependencies.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

public interface ProfileActivityFragment_GeneratedInjector {
  void injectProfileActivityFragment(ProfileActivityFragment profileActivityFragment);
}
