/*
 * Supplies the EditDescriptionViewModel key string through Dagger's Factory interface, using one
 * shared factory instance.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the value is null. Here the source returns a constant
    // literal.
    return Preconditions.checkNotNullFromProvides(EditDescriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first access, so create returns the same instance
   * each time.
   */
  private static final class InstanceHolder {
    private static final EditDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
