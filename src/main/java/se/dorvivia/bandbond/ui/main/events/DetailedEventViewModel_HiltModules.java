/*
 * Binds DetailedEventViewModel into a Dagger map of ViewModels keyed by class name, and adds the
 * same class name to a String set.
 */
package se.dorvivia.bandbond.ui.main.events;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailedEventViewModel_HiltModules {
  private DetailedEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.events.DetailedEventViewModel")
    public abstract ViewModel binds(DetailedEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.events.DetailedEventViewModel";
    }
  }
}
