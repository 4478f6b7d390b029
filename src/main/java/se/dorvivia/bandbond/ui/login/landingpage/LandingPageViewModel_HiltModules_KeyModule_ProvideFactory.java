/*
 * Supplies the LandingPageViewModel key string by calling KeyModule.provide and rejecting a null
 * result. The factory holds no state, so create hands out one shared instance instead of building
 * a new one each time.
 */
package se.dorvivia.bandbond.ui.login.landingpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LandingPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LandingPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized only when create first reads INSTANCE. JVM class
   * initialization then guarantees a single instance even when several threads call create.
   */
  private static final class InstanceHolder {
    private static final LandingPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
