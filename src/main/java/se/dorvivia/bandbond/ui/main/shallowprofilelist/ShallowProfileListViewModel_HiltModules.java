/*
 * Registers ShallowProfileListViewModel with Dagger: BindsModule puts it into a map of ViewModel
 * keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package se.dorvivia.bandbond.ui.main.shallowprofilelist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShallowProfileListViewModel_HiltModules {
  private ShallowProfileListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel")
    public abstract ViewModel binds(ShallowProfileListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equal to the @StringKey of binds, so the name in the set matches the map entry's key.
      return "se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel";
    }
  }
}
