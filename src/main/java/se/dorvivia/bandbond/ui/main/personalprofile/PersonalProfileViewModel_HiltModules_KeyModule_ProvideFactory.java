/*
 * Supplies the PersonalProfileViewModel key string through Dagger's Factory interface, using one
 * shared factory instance.
 */
package se.dorvivia.bandbond.ui.main.personalprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provided value is null. The source returns a constant
    // literal.
    return Preconditions.checkNotNullFromProvides(PersonalProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first access, so create returns the same instance
   * every time.
   */
  private static final class InstanceHolder {
    private static final PersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
