/*
 * Registers MutedProfilesViewModel with Hilt's view-model lookup. BindsModule maps its fully
 * qualified class name to the ViewModel, and KeyModule puts the same name into a string set, so
 * both literals must stay equal.
 */
package se.dorvivia.bandbond.ui.main.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MutedProfilesViewModel_HiltModules {
  private MutedProfilesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the type only; instances are built by MutedProfilesViewModel_Factory.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.settings.MutedProfilesViewModel")
    public abstract ViewModel binds(MutedProfilesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.settings.MutedProfilesViewModel";
    }
  }
}
