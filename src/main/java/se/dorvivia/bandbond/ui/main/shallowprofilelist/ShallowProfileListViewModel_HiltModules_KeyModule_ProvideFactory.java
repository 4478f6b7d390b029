/*
 * Supplies the ShallowProfileListViewModel key string from KeyModule to Dagger. Both get and the
 * static provide return KeyModule's string after a non-null check.
 */
package se.dorvivia.bandbond.ui.main.shallowprofilelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always returns one shared instance.
 */
public final class ShallowProfileListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShallowProfileListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShallowProfileListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only on the first create call, so the single instance is built
     * lazily without a lock.
     */
    private static final ShallowProfileListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShallowProfileListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
