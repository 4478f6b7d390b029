/*
 * Entry point through which Hilt injects dependencies into a VideoPlaybackSettingsFragment
 * instance.
 */
package se.dorvivia.bandbond.ui.main.settings;

public interface VideoPlaybackSettingsFragment_GeneratedInjector {
  void injectVideoPlaybackSettingsFragment(VideoPlaybackSettingsFragment videoPlaybackSettingsFragment);
}
