/*
 * Creates ExploreAllBandsViewModel instances for Dagger from a ProfileRepo provider. get fetches a
 * repository from the provider on every call and passes it to newInstance, which always constructs
 * a fresh view model. create wraps a provider in a new factory, and newInstance builds a view
 * model directly from a repository.
 */
package se.dorvivia.bandbond.ui.main.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class ExploreAllBandsViewModel_Factory implements Factory<ExploreAllBandsViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public ExploreAllBandsViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public ExploreAllBandsViewModel get() {
    return newInstance(profileRepoProvider.get());
  }

  public static ExploreAllBandsViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider) {
    return new ExploreAllBandsViewModel_Factory(profileRepoProvider);
  }

  public static ExploreAllBandsViewModel newInstance(ProfileRepo profileRepo) {
    return new ExploreAllBandsViewModel(profileRepo);
  }
}
