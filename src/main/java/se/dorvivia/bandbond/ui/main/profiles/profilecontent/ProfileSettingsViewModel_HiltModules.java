/*
 * Registers ProfileSettingsViewModel with Dagger multibindings. BindsModule adds it to a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileSettingsViewModel_HiltModules {
  private ProfileSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule.provide returns, so the map key and the set
     * entry name one class.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsViewModel")
    public abstract ViewModel binds(ProfileSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant, so the contributed set element is never null.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsViewModel";
    }
  }
}
