/*
 * Supplies the onboarding view model's key string to Dagger as a Factory of String by delegating
 * to KeyModule.provide. The factory holds no state, so create returns one shared instance held by
 * the nested holder class.
 */
package se.dorvivia.bandbond.ui.login.createprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingCreateProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingCreateProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a null entry never reaches the key set.
    return Preconditions.checkNotNullFromProvides(OnBoardingCreateProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnBoardingCreateProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingCreateProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
