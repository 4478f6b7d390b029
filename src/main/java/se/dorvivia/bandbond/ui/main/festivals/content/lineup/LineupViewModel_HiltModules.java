/*
 * Registers LineupViewModel with Dagger under its fully qualified class name: BindsModule puts the
 * view model into a String-keyed ViewModel map, and KeyModule contributes the same name to a
 * string set.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LineupViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a holder for the two modules only.
   */
  private LineupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupViewModel")
    public abstract ViewModel binds(LineupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupViewModel";
    }
  }
}
