/*
 * Adds AddBondsViewModel to a ViewModel map keyed by its fully qualified name, and adds that same
 * name to a set of Strings.
 */
package se.dorvivia.bandbond.ui.main.addbonds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBondsViewModel_HiltModules {
  private AddBondsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger supplies the AddBondsViewModel binding itself and files it
     * under the key below.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.addbonds.AddBondsViewModel")
    public abstract ViewModel binds(AddBondsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.addbonds.AddBondsViewModel";
    }
  }
}
