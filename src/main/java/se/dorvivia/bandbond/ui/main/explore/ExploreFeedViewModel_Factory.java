/*
 * Creates ExploreFeedViewModel instances for Dagger from a single FeedRepo provider. Every get
 * call requests a repository from the provider and passes it to newInstance, which always calls
 * the constructor anew. create builds the factory around a given provider.
 */
package se.dorvivia.bandbond.ui.main.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;

public final class ExploreFeedViewModel_Factory implements Factory<ExploreFeedViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  public ExploreFeedViewModel_Factory(Provider<FeedRepo> feedRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public ExploreFeedViewModel get() {
    return newInstance(feedRepoProvider.get());
  }

  public static ExploreFeedViewModel_Factory create(Provider<FeedRepo> feedRepoProvider) {
    return new ExploreFeedViewModel_Factory(feedRepoProvider);
  }

  public static ExploreFeedViewModel newInstance(FeedRepo feedRepo) {
    return new ExploreFeedViewModel(feedRepo);
  }
}
