/*
 * Creates CommunityViewModel instances for Dagger. The factory keeps a SearchRepo provider. Each
 * get call asks that provider for a repository and hands it to newInstance, which calls the
 * constructor, so every call yields a new view model. The static create and newInstance let
 * callers build the factory or the view model without going through get.
 */
package se.dorvivia.bandbond.ui.main.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo;

public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  private final Provider<SearchRepo> searchRepoProvider;

  public CommunityViewModel_Factory(Provider<SearchRepo> searchRepoProvider) {
    this.searchRepoProvider = searchRepoProvider;
  }

  @Override
  public CommunityViewModel get() {
    return newInstance(searchRepoProvider.get());
  }

  public static CommunityViewModel_Factory create(Provider<SearchRepo> searchRepoProvider) {
    return new CommunityViewModel_Factory(searchRepoProvider);
  }

  public static CommunityViewModel newInstance(SearchRepo searchRepo) {
    return new CommunityViewModel(searchRepo);
  }
}
