/*
 * Declares one injection method that takes a LandingPageFragment to receive its members.
 */
package se.dorvivia.bandbond.ui.login.landingpage;

public interface LandingPageFragment_GeneratedInjector {
  void injectLandingPageFragment(LandingPageFragment landingPageFragment);
}
