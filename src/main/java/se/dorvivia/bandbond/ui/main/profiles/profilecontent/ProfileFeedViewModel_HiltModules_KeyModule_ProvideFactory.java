/*
 * Exposes ProfileFeedViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String,
 * which yields the ViewModel's fully qualified class name. create() returns one instance, built
 * when InstanceHolder is first touched.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(ProfileFeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
