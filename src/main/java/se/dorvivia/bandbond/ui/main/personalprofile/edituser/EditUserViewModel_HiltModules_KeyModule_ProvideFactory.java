/*
 * Supplies the EditUserViewModel key string through Dagger's Factory interface, using one shared
 * factory instance.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the value is null. The source returns a constant literal.
    return Preconditions.checkNotNullFromProvides(EditUserViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first access, so create always returns the same
   * instance.
   */
  private static final class InstanceHolder {
    private static final EditUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
