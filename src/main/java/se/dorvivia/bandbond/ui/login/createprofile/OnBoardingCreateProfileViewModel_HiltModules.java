/*
 * Registers OnBoardingCreateProfileViewModel with Hilt's view model lookup in two parts.
 * BindsModule puts the instance into a ViewModel map under its fully qualified class name.
 * KeyModule adds that same name to a set of string keys.
 */
package se.dorvivia.bandbond.ui.login.createprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingCreateProfileViewModel_HiltModules {
  private OnBoardingCreateProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileViewModel")
    public abstract ViewModel binds(OnBoardingCreateProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileViewModel";
    }
  }
}
