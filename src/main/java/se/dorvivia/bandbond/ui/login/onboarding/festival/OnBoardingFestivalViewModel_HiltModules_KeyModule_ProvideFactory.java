/*
 * Exposes KeyModule's festival view-model name as a Dagger Factory. get and the static provide
 * both delegate to KeyModule.provide and fail on a null result. create always hands back one
 * shared instance, created lazily through the nested holder class.
 */
package se.dorvivia.bandbond.ui.login.onboarding.festival;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingFestivalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingFestivalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnBoardingFestivalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnBoardingFestivalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingFestivalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
