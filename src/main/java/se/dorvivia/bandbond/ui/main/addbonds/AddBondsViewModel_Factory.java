/*
 * Creates an AddBondsViewModel on each get() call by pulling a ProfileRepo and a SearchRepo from
 * the providers stored at construction. newInstance skips the providers for callers that already
 * hold both repositories.
 */
package se.dorvivia.bandbond.ui.main.addbonds;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo;

public final class AddBondsViewModel_Factory implements Factory<AddBondsViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  public AddBondsViewModel_Factory(Provider<ProfileRepo> profileRepoProvider,
      Provider<SearchRepo> searchRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.searchRepoProvider = searchRepoProvider;
  }

  @Override
  public AddBondsViewModel get() {
    // ProfileRepo is requested before SearchRepo, matching the order of the ViewModel
    // constructor's parameters.
    return newInstance(profileRepoProvider.get(), searchRepoProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing here is cached.
   */
  public static AddBondsViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider,
      Provider<SearchRepo> searchRepoProvider) {
    return new AddBondsViewModel_Factory(profileRepoProvider, searchRepoProvider);
  }

  public static AddBondsViewModel newInstance(ProfileRepo profileRepo, SearchRepo searchRepo) {
    return new AddBondsViewModel(profileRepo, searchRepo);
  }
}
