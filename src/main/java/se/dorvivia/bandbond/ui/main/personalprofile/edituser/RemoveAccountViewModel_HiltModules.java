/*
 * Registers RemoveAccountViewModel with two Dagger modules. BindsModule contributes it to a
 * string-keyed ViewModel map. KeyModule contributes the same key string to a string set.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemoveAccountViewModel_HiltModules {
  private RemoveAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the KeyModule string, because the map entry and the set
     * entry are matched by it.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountViewModel")
    public abstract ViewModel binds(RemoveAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountViewModel";
    }
  }
}
