/*
 * Registers LineupDetailViewModel with Dagger under its fully qualified class name: BindsModule
 * places the view model in a String-keyed ViewModel map, and KeyModule adds the same name to a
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

public final class LineupDetailViewModel_HiltModules {
  private LineupDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailViewModel")
    public abstract ViewModel binds(LineupDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is kept equal to the BindsModule @StringKey so the set entry matches the map
      // key.
      return "se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailViewModel";
    }
  }
}
