/*
 * Wraps KeyModule.provide as a stateless Dagger Factory. create() hands out one shared instance,
 * built lazily when InstanceHolder is first loaded.
 */
package se.dorvivia.bandbond.ui.main.addbonds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBondsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBondsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AddBondsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddBondsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBondsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
