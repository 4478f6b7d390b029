/*
 * Gives Dagger the LineupViewModel key string through a singleton factory; get() and the static
 * provide() both call KeyModule.provide().
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LineupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(LineupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LineupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LineupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
