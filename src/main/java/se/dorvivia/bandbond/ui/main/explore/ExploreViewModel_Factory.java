/*
 * Builds ExploreViewModel for Dagger from a stored SearchRepo provider. Each get call fetches a
 * repository from that provider and passes it to newInstance.
 */
package se.dorvivia.bandbond.ui.main.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo;

public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  private final Provider<SearchRepo> searchRepoProvider;

  public ExploreViewModel_Factory(Provider<SearchRepo> searchRepoProvider) {
    this.searchRepoProvider = searchRepoProvider;
  }

  @Override
  public ExploreViewModel get() {
    return newInstance(searchRepoProvider.get());
  }

  public static ExploreViewModel_Factory create(Provider<SearchRepo> searchRepoProvider) {
    return new ExploreViewModel_Factory(searchRepoProvider);
  }

  /**
   * Constructs the view model directly from an existing SearchRepo, without going through a
   * provider.
   */
  public static ExploreViewModel newInstance(SearchRepo searchRepo) {
    return new ExploreViewModel(searchRepo);
  }
}
