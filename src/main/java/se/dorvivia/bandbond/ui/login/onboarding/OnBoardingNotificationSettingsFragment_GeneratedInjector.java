/*
 * Declares one method that injects the dependencies of an OnBoardingNotificationSettingsFragment
 * into a given instance.
 */
package se.dorvivia.bandbond.ui.login.onboarding;

public interface OnBoardingNotificationSettingsFragment_GeneratedInjector {
  void injectOnBoardingNotificationSettingsFragment(
      OnBoardingNotificationSettingsFragment onBoardingNotificationSettingsFragment);
}
