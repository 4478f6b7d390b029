/*
 * Entry point through which Hilt injects dependencies into a LocationSettingsFragment instance.
 */
package se.dorvivia.bandbond.ui.main.settings;

public interface LocationSettingsFragment_GeneratedInjector {
  void injectLocationSettingsFragment(LocationSettingsFragment locationSettingsFragment);
}
