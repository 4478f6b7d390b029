/*
 * Declares the one method through which Dagger injects BandProfileFragment's dependencies.
 */
package se.dorvivia.bandbond.ui.main.profiles.bandprofile;

public interface BandProfileFragment_GeneratedInjector {
  void injectBandProfileFragment(BandProfileFragment bandProfileFragment);
}
