/*
 * Supplies KeyModule's class-name string through a Dagger Factory. create returns the single
 * instance held in InstanceHolder, which is built the first time that holder class is touched.
 * provide checks the module's value with checkNotNullFromProvides and throws on null.
 */
package se.dorvivia.bandbond.ui.main.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExploreFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExploreFeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExploreFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
