/*
 * Builds ProfileFanFeedViewModel instances for Dagger. create wraps a FeedRepo provider, and each
 * get call asks that provider for a repository and passes it to newInstance, which runs the
 * constructor.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;

public final class ProfileFanFeedViewModel_Factory implements Factory<ProfileFanFeedViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  public ProfileFanFeedViewModel_Factory(Provider<FeedRepo> feedRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public ProfileFanFeedViewModel get() {
    // The provider is queried on every get, so feed sharing follows its scope.
    return newInstance(feedRepoProvider.get());
  }

  public static ProfileFanFeedViewModel_Factory create(Provider<FeedRepo> feedRepoProvider) {
    return new ProfileFanFeedViewModel_Factory(feedRepoProvider);
  }

  public static ProfileFanFeedViewModel newInstance(FeedRepo feedRepo) {
    return new ProfileFanFeedViewModel(feedRepo);
  }
}
