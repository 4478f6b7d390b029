/*
 * Contributes DetailedPostViewModel to Dagger twice: once as a value in a String-to-ViewModel map
 * and once as its class name in a String set.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailedPostViewModel_HiltModules {
  private DetailedPostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel")
    public abstract ViewModel binds(DetailedPostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Duplicates the StringKey above; changing one without the other leaves the set and the map
      // out of step.
      return "se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel";
    }
  }
}
