/*
 * Registers LandingPageViewModel with Dagger in two places. BindsModule puts it into a ViewModel
 * map under its fully qualified class name. KeyModule adds that same name to a string set. The two
 * literals must be kept identical, or the key will not match any map entry.
 */
package se.dorvivia.bandbond.ui.login.landingpage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LandingPageViewModel_HiltModules {
  private LandingPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.login.landingpage.LandingPageViewModel")
    public abstract ViewModel binds(LandingPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.login.landingpage.LandingPageViewModel";
    }
  }
}
