/*
 * Registers MainActivityViewModel with Dagger in two places. BindsModule puts it into a map of
 * ViewModel bindings keyed by its fully qualified class name. KeyModule adds the same name to a
 * set of strings. The two string literals must stay identical for the key and the map entry to
 * match.
 */
package se.dorvivia.bandbond.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.MainActivityViewModel";
    }
  }
}
