/*
 * Registers ArtistProfileViewModel with Hilt through two Dagger modules. BindsModule puts it into
 * a ViewModel map keyed by its fully qualified class name, and KeyModule adds the identical name
 * to a string set.
 */
package se.dorvivia.bandbond.ui.main.profiles.artistprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArtistProfileViewModel_HiltModules {
  private ArtistProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileViewModel")
    public abstract ViewModel binds(ArtistProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileViewModel";
    }
  }
}
