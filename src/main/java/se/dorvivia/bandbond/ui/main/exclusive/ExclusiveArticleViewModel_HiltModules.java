/*
 * Registers ExclusiveArticleViewModel with Dagger under its string key. KeyModule puts the key
 * into a set of strings, and BindsModule puts the view model into a map of ViewModel keyed by that
 * same string.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExclusiveArticleViewModel_HiltModules {
  private ExclusiveArticleViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleViewModel")
    public abstract ViewModel binds(ExclusiveArticleViewModel vm);
  }
}
