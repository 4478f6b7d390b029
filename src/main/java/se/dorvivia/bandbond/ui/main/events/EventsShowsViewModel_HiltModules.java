/*
 * Registers EventsShowsViewModel with Dagger by its string key. KeyModule contributes the key to a
 * set of strings, and BindsModule contributes the view model to a map of ViewModel under the same
 * key.
 */
package se.dorvivia.bandbond.ui.main.events;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventsShowsViewModel_HiltModules {
  private EventsShowsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.events.EventsShowsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.events.EventsShowsViewModel")
    public abstract ViewModel binds(EventsShowsViewModel vm);
  }
}
