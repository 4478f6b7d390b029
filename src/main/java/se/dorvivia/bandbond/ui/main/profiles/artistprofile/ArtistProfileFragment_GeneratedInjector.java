/*
 * Declares the one method through which Dagger injects ArtistProfileFragment's dependencies.
 */
package se.dorvivia.bandbond.ui.main.profiles.artistprofile;

public interface ArtistProfileFragment_GeneratedInjector {
  void injectArtistProfileFragment(ArtistProfileFragment artistProfileFragment);
}
