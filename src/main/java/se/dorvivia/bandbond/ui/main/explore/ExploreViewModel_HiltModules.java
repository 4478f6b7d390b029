/*
 * Registers ExploreViewModel with Hilt in two parts. BindsModule places the instance in the
 * ViewModel map, keyed by its fully qualified class name. KeyModule contributes that same name to
 * a set of string keys.
 */
package se.dorvivia.bandbond.ui.main.explore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExploreViewModel_HiltModules {
  private ExploreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.explore.ExploreViewModel")
    public abstract ViewModel binds(ExploreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.explore.ExploreViewModel";
    }
  }
}
