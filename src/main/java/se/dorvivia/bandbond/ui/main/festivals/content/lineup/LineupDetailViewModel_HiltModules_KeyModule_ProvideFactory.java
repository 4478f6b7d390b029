/*
 * Supplies the LineupDetailViewModel key string from a single shared factory: create() returns the
 * holder's instance, and get() and the static provide() both forward to KeyModule.provide().
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineupDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LineupDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LineupDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * INSTANCE is initialised when InstanceHolder is first touched, which only create() does.
     */
    private static final LineupDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LineupDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
