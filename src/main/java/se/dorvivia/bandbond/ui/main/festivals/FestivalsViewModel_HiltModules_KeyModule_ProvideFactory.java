/*
 * Hands Dagger the FestivalsViewModel key string through a singleton factory whose get() and
 * static provide() both call KeyModule.provide().
 */
package se.dorvivia.bandbond.ui.main.festivals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FestivalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FestivalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws rather than letting a null key into the set.
    return Preconditions.checkNotNullFromProvides(FestivalsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FestivalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FestivalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
