/*
 * Exposes KeyModule's class-name string as a Factory, checking that it is non-null before
 * returning it.
 */
package se.dorvivia.bandbond.ui.utils.dialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the JVM creates when InstanceHolder is first loaded. One is
   * enough because the factory holds no state.
   */
  public static EditPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditPostViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
