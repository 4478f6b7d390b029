/*
 * Serves KeyModule's class-name string as a Dagger Factory. create returns one shared instance
 * held in InstanceHolder, which the JVM initialises on first access. provide runs the module's
 * value through checkNotNullFromProvides, so a null result throws rather than being passed on.
 */
package se.dorvivia.bandbond.ui.main.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreFanFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExploreFanFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExploreFanFeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExploreFanFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreFanFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
