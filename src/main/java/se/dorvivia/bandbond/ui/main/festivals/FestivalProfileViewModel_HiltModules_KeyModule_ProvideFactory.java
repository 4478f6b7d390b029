/*
 * Supplies the FestivalProfileViewModel key string through one shared factory: create() returns
 * the holder's single instance, and both get() and the static provide() delegate to
 * KeyModule.provide().
 */
package se.dorvivia.bandbond.ui.main.festivals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FestivalProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FestivalProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FestivalProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class, and so INSTANCE, is initialised on the first create() call.
   */
  private static final class InstanceHolder {
    private static final FestivalProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FestivalProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
