/*
 * Builds a ProfileFeedViewModel for Dagger. The factory keeps a Provider of FeedRepo, and each
 * get() takes a repository from it and hands it to newInstance, which calls the constructor.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;

public final class ProfileFeedViewModel_Factory implements Factory<ProfileFeedViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  public ProfileFeedViewModel_Factory(Provider<FeedRepo> feedRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public ProfileFeedViewModel get() {
    // Each call makes a new ViewModel; whether the FeedRepo is shared depends on how the provider
    // is bound.
    return newInstance(feedRepoProvider.get());
  }

  /**
   * create() builds a new factory on every call; it does not reuse one.
   */
  public static ProfileFeedViewModel_Factory create(Provider<FeedRepo> feedRepoProvider) {
    return new ProfileFeedViewModel_Factory(feedRepoProvider);
  }

  public static ProfileFeedViewModel newInstance(FeedRepo feedRepo) {
    return new ProfileFeedViewModel(feedRepo);
  }
}
