/*
 * Registers SearchViewModel with Dagger by its string key. KeyModule adds the key to a set of
 * strings, and BindsModule maps the same key to the injected SearchViewModel in a map of
 * ViewModel.
 */
package se.dorvivia.bandbond.ui.main.events;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.events.SearchViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.events.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
