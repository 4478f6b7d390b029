/*
 * Registers OnBoardingNotificationSettingsViewModel with Dagger multibindings. BindsModule puts
 * the view model into a map of ViewModel keyed by its fully qualified class name, and KeyModule
 * adds that same name to a set of strings. The two string literals must stay identical, because
 * the set entry and the map key name the same view model.
 */
package se.dorvivia.bandbond.ui.login.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingNotificationSettingsViewModel_HiltModules {
  private OnBoardingNotificationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsViewModel")
    public abstract ViewModel binds(OnBoardingNotificationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsViewModel";
    }
  }
}
