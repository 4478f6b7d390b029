/*
 * Adds ExploreAllBandsViewModel to Hilt's view-model registry. BindsModule binds the view model
 * into a map of ViewModel entries under its fully qualified class name. KeyModule contributes the
 * identical name to a string set. Both keys are literal copies of the class name, so a rename or a
 * package move has to update both.
 */
package se.dorvivia.bandbond.ui.main.explore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExploreAllBandsViewModel_HiltModules {
  private ExploreAllBandsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsViewModel")
    public abstract ViewModel binds(ExploreAllBandsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsViewModel";
    }
  }
}
