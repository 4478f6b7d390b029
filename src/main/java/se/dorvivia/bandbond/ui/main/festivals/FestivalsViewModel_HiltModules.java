/*
 * Registers FestivalsViewModel with Dagger under its fully qualified class name: BindsModule maps
 * that name to the view model in a String-keyed ViewModel map, and KeyModule contributes the same
 * name to a string set.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FestivalsViewModel_HiltModules {
  private FestivalsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.festivals.FestivalsViewModel")
    public abstract ViewModel binds(FestivalsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule.
      return "se.dorvivia.bandbond.ui.main.festivals.FestivalsViewModel";
    }
  }
}
