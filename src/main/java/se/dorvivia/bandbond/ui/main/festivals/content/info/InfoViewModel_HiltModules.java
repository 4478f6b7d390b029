/*
 * Registers InfoViewModel with Dagger by its fully qualified class name, once as a key in a
 * String-keyed ViewModel map through BindsModule and once as an entry in a string set through
 * KeyModule.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoViewModel_HiltModules {
  private InfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract with no body, so Dagger binds the concrete view model directly.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.festivals.content.info.InfoViewModel")
    public abstract ViewModel binds(InfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.festivals.content.info.InfoViewModel";
    }
  }
}
