/*
 * Registers OnBoardingViewModel for Dagger. BindsModule maps its fully qualified class name to the
 * view model in the ViewModel map, and KeyModule adds that same name to a set of strings. Both
 * literals must match exactly so that the set key and the map entry line up.
 */
package se.dorvivia.bandbond.ui.login.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingViewModel_HiltModules {
  private OnBoardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.login.onboarding.OnBoardingViewModel")
    public abstract ViewModel binds(OnBoardingViewModel vm);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.login.onboarding.OnBoardingViewModel";
    }
  }
}
