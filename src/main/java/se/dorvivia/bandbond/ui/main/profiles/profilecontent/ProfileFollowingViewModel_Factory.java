/*
 * Builds a ProfileFollowingViewModel for Dagger. The factory holds a Provider of ProfileRepo;
 * every get() asks it for a repository and passes that to newInstance, which calls the ViewModel
 * constructor.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class ProfileFollowingViewModel_Factory implements Factory<ProfileFollowingViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public ProfileFollowingViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public ProfileFollowingViewModel get() {
    // The provider is queried again on each call, so each ViewModel gets whatever ProfileRepo the
    // binding yields at that moment.
    return newInstance(profileRepoProvider.get());
  }

  /**
   * Builds a new factory each time rather than sharing one.
   */
  public static ProfileFollowingViewModel_Factory create(
      Provider<ProfileRepo> profileRepoProvider) {
    return new ProfileFollowingViewModel_Factory(profileRepoProvider);
  }

  public static ProfileFollowingViewModel newInstance(ProfileRepo profileRepo) {
    return new ProfileFollowingViewModel(profileRepo);
  }
}
