/*
 * Registers LocationSettingsViewModel with Hilt's view-model lookup. BindsModule adds it to a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a string set, so the two literals must match exactly.
 */
package se.dorvivia.bandbond.ui.main.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationSettingsViewModel_HiltModules {
  private LocationSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the type only; construction is left to LocationSettingsViewModel_Factory.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.settings.LocationSettingsViewModel")
    public abstract ViewModel binds(LocationSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.settings.LocationSettingsViewModel";
    }
  }
}
