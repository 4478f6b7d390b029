/*
 * Exposes ProfileMyBondsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String,
 * yielding the ViewModel's class name. create() returns a single instance, built lazily by
 * InstanceHolder on first access.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileMyBondsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileMyBondsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide() returns null.
    return Preconditions.checkNotNullFromProvides(ProfileMyBondsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileMyBondsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileMyBondsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
