/*
 * Creates ExploreOthersViewModel instances for Dagger from a ProfileRepo provider. On every get
 * call it fetches a repository from the provider and passes it to newInstance, which constructs a
 * new view model each time. The static create wraps a provider in a new factory.
 */
package se.dorvivia.bandbond.ui.main.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class ExploreOthersViewModel_Factory implements Factory<ExploreOthersViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public ExploreOthersViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public ExploreOthersViewModel get() {
    return newInstance(profileRepoProvider.get());
  }

  public static ExploreOthersViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider) {
    return new ExploreOthersViewModel_Factory(profileRepoProvider);
  }

  public static ExploreOthersViewModel newInstance(ProfileRepo profileRepo) {
    return new ExploreOthersViewModel(profileRepo);
  }
}
