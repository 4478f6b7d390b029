/*
 * Supplies, as a Dagger Factory of String, the value of
 * ProfileFanFeedViewModel_HiltModules.KeyModule.provide(), checked to be non-null. create() hands
 * out one shared instance that InstanceHolder builds on first use.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFanFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileFanFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide() returns null.
    return Preconditions.checkNotNullFromProvides(ProfileFanFeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileFanFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileFanFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
