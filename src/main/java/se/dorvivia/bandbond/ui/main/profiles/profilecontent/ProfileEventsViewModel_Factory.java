/*
 * Builds ProfileEventsViewModel instances for Dagger. create wraps a ProfileRepo provider, and
 * each get call asks that provider for a repository and passes it to newInstance, which runs the
 * constructor.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class ProfileEventsViewModel_Factory implements Factory<ProfileEventsViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public ProfileEventsViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public ProfileEventsViewModel get() {
    // The provider is queried on every get, so repository sharing follows its scope.
    return newInstance(profileRepoProvider.get());
  }

  public static ProfileEventsViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider) {
    return new ProfileEventsViewModel_Factory(profileRepoProvider);
  }

  public static ProfileEventsViewModel newInstance(ProfileRepo profileRepo) {
    return new ProfileEventsViewModel(profileRepo);
  }
}
