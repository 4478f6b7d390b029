/*
 * Supplies KeyModule's view-model name string as a Dagger Factory. Both get and the static provide
 * go through KeyModule.provide and fail if it returns null. create always returns one shared
 * instance, held in a nested class so it is only built on first use.
 */
package se.dorvivia.bandbond.ui.login.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnBoardingNotificationSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnBoardingNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
