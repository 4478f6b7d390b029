/*
 * Registers SignUpViewModel in two Dagger multibindings, a String-keyed ViewModel map and a String
 * set, both using its fully qualified class name.
 */
package se.dorvivia.bandbond.ui.login.usersignup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds exactly, or the set entry and the map key no
      // longer match.
      return "se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel";
    }
  }
}
