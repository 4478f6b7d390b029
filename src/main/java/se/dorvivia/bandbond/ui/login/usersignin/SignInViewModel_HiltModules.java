/*
 * Registers SignInViewModel for Dagger. BindsModule places it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to a set of strings. Both literals
 * must be kept identical so that the key and the map entry correspond.
 */
package se.dorvivia.bandbond.ui.login.usersignin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel")
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel";
    }
  }
}
