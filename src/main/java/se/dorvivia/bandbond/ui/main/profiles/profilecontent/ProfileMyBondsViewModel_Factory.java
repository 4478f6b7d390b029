/*
 * Builds a ProfileMyBondsViewModel for Dagger. The factory stores a Provider of ProfileRepo; each
 * get() pulls a repository from it and passes it to newInstance, which calls the constructor.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class ProfileMyBondsViewModel_Factory implements Factory<ProfileMyBondsViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public ProfileMyBondsViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public ProfileMyBondsViewModel get() {
    // A fresh ViewModel on every call; whether the ProfileRepo is shared is up to the provider's
    // binding.
    return newInstance(profileRepoProvider.get());
  }

  /**
   * Makes a new factory on each call instead of returning a shared one.
   */
  public static ProfileMyBondsViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider) {
    return new ProfileMyBondsViewModel_Factory(profileRepoProvider);
  }

  public static ProfileMyBondsViewModel newInstance(ProfileRepo profileRepo) {
    return new ProfileMyBondsViewModel(profileRepo);
  }
}
