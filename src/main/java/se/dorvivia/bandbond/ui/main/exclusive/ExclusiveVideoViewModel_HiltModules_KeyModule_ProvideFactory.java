/*
 * Wraps KeyModule.provide for ExclusiveVideoViewModel as a Dagger Factory of String. Both get and
 * the static provide return that key string after a null check.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExclusiveVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExclusiveVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, which InstanceHolder builds on first use because the
    // factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExclusiveVideoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExclusiveVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExclusiveVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
