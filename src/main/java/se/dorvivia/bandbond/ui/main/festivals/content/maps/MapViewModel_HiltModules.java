/*
 * Registers MapViewModel with Hilt's ViewModel lookup in two halves: BindsModule puts the instance
 * into a map of ViewModel keyed by class name, and KeyModule adds that same name to a set of keys.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.maps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.festivals.content.maps.MapViewModel")
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on binds, so that this set entry names an existing
      // map entry.
      return "se.dorvivia.bandbond.ui.main.festivals.content.maps.MapViewModel";
    }
  }
}
