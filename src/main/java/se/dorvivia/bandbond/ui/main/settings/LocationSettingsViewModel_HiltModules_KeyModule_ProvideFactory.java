/*
 * Dagger factory for the LocationSettings key string. A single instance is created on first use of
 * create() through the holder-class idiom, and get() returns the module's string after a null
 * check.
 */
package se.dorvivia.bandbond.ui.main.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws immediately if the @Provides method returns null, rather than letting a null key
    // reach the set.
    return Preconditions.checkNotNullFromProvides(LocationSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
