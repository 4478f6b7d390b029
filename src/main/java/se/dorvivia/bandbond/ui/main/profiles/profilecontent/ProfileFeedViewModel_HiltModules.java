/*
 * Registers ProfileFeedViewModel with Dagger multibindings. BindsModule puts the ViewModel into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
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

public final class ProfileFeedViewModel_HiltModules {
  private ProfileFeedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey repeats the exact string from KeyModule.provide, so the map key and the set
     * entry name the same class; renaming the class means updating both strings.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedViewModel")
    public abstract ViewModel binds(ProfileFeedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant, so the set entry is never null.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedViewModel";
    }
  }
}
