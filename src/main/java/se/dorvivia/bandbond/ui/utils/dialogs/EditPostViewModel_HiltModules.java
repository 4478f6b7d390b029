/*
 * Holds two Dagger modules that register EditPostViewModel with Hilt under its fully qualified
 * class name.
 */
package se.dorvivia.bandbond.ui.utils.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditPostViewModel_HiltModules {
  private EditPostViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts EditPostViewModel into a String-keyed ViewModel map. Its key equals the string that
     * KeyModule adds to its set.
     */
    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.utils.dialogs.EditPostViewModel")
    public abstract ViewModel binds(EditPostViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that same class name to a set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.utils.dialogs.EditPostViewModel";
    }
  }
}
