/*
 * Registers UserProfileViewModel with Hilt's view-model lookup. BindsModule puts it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set, so the two strings must stay identical.
 */
package se.dorvivia.bandbond.ui.main.profiles.userprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Only binds the type; the instance itself comes from UserProfileViewModel_Factory.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileViewModel")
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileViewModel";
    }
  }
}
