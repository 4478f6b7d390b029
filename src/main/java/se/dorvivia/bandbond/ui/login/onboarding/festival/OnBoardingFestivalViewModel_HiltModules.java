/*
 * Registers OnBoardingFestivalViewModel with Dagger multibindings. BindsModule binds it into the
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * string set. The two literals must stay identical, or the set key would no longer match the map
 * entry.
 */
package se.dorvivia.bandbond.ui.login.onboarding.festival;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingFestivalViewModel_HiltModules {
  private OnBoardingFestivalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalViewModel")
    public abstract ViewModel binds(OnBoardingFestivalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalViewModel";
    }
  }
}
