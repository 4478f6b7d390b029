/*
 * Exposes the FullScreenVideoViewModel key string as a Dagger Factory. Both get and provide return
 * the value of KeyModule.provide after a null check. create hands out one shared, stateless
 * instance.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullScreenVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullScreenVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null, rather than letting a null key into the set.
    return Preconditions.checkNotNullFromProvides(FullScreenVideoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FullScreenVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
