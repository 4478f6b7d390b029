/*
 * Exposes KeyModule's class-name string as a Dagger factory. create returns one shared instance
 * that InstanceHolder builds on first access. get and provide both return the string after
 * checkNotNullFromProvides rejects a null result.
 */
package se.dorvivia.bandbond.ui.main.profiles.bandprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BandProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BandProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BandProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this nested class only when create first reads INSTANCE, which gives lazy,
   * thread-safe creation.
   */
  private static final class InstanceHolder {
    private static final BandProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BandProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
