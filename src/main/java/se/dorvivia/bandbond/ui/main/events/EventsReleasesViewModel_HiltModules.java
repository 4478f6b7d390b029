/*
 * Registers EventsReleasesViewModel with Dagger under one string key. KeyModule adds that key to a
 * set of strings, and BindsModule puts the view model into a map of ViewModel keyed by the same
 * string, so the set entry and the map entry can be matched.
 */
package se.dorvivia.bandbond.ui.main.events;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventsReleasesViewModel_HiltModules {
  private EventsReleasesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.events.EventsReleasesViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.events.EventsReleasesViewModel")
    public abstract ViewModel binds(EventsReleasesViewModel vm);
  }
}
