/*
 * Registers FullScreenVideoViewModel with Hilt in two parts. BindsModule binds the instance into
 * the ViewModel map under its fully qualified class name. KeyModule adds that same name to a set
 * of string keys.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FullScreenVideoViewModel_HiltModules {
  private FullScreenVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.detailedpost.FullScreenVideoViewModel")
    public abstract ViewModel binds(FullScreenVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on BindsModule.binds, so that the set
      // entry and the map entry name the same view model.
      return "se.dorvivia.bandbond.ui.main.detailedpost.FullScreenVideoViewModel";
    }
  }
}
