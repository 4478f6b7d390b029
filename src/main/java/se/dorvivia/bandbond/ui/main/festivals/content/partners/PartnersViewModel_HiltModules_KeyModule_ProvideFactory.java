/*
 * Turns KeyModule.provide() into a Factory<String>: get() delegates to the static provide(), which
 * returns the PartnersViewModel key after Dagger's non-null check, and create() always returns the
 * same stateless instance.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.partners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartnersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PartnersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily holds the one factory instance; the JVM initialises this class on the first call to
   * create(), which makes the setup thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final PartnersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartnersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
