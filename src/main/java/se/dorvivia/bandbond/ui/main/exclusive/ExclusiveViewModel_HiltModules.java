/*
 * Registers ExclusiveViewModel with Dagger. KeyModule contributes its string key to a set, and
 * BindsModule contributes the injected view model to a map of ViewModel under the same key.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExclusiveViewModel_HiltModules {
  private ExclusiveViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.exclusive.ExclusiveViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.exclusive.ExclusiveViewModel")
    public abstract ViewModel binds(ExclusiveViewModel vm);
  }
}
