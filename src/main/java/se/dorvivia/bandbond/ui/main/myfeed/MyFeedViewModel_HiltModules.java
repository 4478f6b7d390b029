/*
 * Registers MyFeedViewModel through Dagger multibindings. BindsModule contributes the view model
 * to a map of ViewModel keyed by its full class name. KeyModule contributes that same name to a
 * set of strings.
 */
package se.dorvivia.bandbond.ui.main.myfeed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyFeedViewModel_HiltModules {
  private MyFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.myfeed.MyFeedViewModel")
    public abstract ViewModel binds(MyFeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must stay identical to the StringKey on BindsModule.binds so that the set
      // entry names the map key.
      return "se.dorvivia.bandbond.ui.main.myfeed.MyFeedViewModel";
    }
  }
}
