/*
 * Registers FestivalProfileViewModel with Dagger under its fully qualified class name. BindsModule
 * adds the view model to a String-keyed map of ViewModel, and KeyModule adds the same name to a
 * set of strings, so the two strings must stay identical.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FestivalProfileViewModel_HiltModules {
  private FestivalProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.festivals.FestivalProfileViewModel")
    public abstract ViewModel binds(FestivalProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.festivals.FestivalProfileViewModel";
    }
  }
}
