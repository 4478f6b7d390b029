/*
 * Serves the ExclusiveViewModel key string as a Dagger Factory. get delegates to the static
 * provide, which null-checks the value of KeyModule.provide.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExclusiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExclusiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one instance is shared. InstanceHolder creates it lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExclusiveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExclusiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExclusiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
