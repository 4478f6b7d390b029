/*
 * Entry point through which Hilt injects dependencies into a MutedProfilesFragment instance.
 */
package se.dorvivia.bandbond.ui.main.settings;

public interface MutedProfilesFragment_GeneratedInjector {
  void injectMutedProfilesFragment(MutedProfilesFragment mutedProfilesFragment);
}
