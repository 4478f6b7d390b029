/*
 * Declares the one method that injects into a given ProfilePlaylistFragment.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

public interface ProfilePlaylistFragment_GeneratedInjector {
  void injectProfilePlaylistFragment(ProfilePlaylistFragment profilePlaylistFragment);
}
