/*
 * Wraps KeyModule.provide() as a Factory<String>: get() and the static provide() both return the
 * class-name key after Dagger's non-null check, and create() hands out one shared instance because
 * the factory keeps no state.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.maps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the shared instance until create() first touches it, and relies on
   * JVM class initialisation for thread-safe lazy setup.
   */
  private static final class InstanceHolder {
    private static final MapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
