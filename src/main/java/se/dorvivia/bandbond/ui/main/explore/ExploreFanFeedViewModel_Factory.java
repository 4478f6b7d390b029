/*
 * Creates ExploreFanFeedViewModel instances for Dagger from three repository providers: feed,
 * personal profile and profile. The constructor stores the providers unchanged. Each get call
 * pulls one object from every provider and passes them to newInstance, so each call produces a new
 * view model. create and newInstance offer the same construction without a factory instance or
 * without providers.
 */
package se.dorvivia.bandbond.ui.main.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class ExploreFanFeedViewModel_Factory implements Factory<ExploreFanFeedViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  public ExploreFanFeedViewModel_Factory(Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public ExploreFanFeedViewModel get() {
    // The repositories are fetched left to right, in the order the constructor takes them, with
    // exactly one get per provider on each call. Whether two calls share a repository therefore
    // depends only on how each provider is scoped.
    return newInstance(feedRepoProvider.get(), personalProfileRepoProvider.get(), profileRepoProvider.get());
  }

  public static ExploreFanFeedViewModel_Factory create(Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    return new ExploreFanFeedViewModel_Factory(feedRepoProvider, personalProfileRepoProvider, profileRepoProvider);
  }

  public static ExploreFanFeedViewModel newInstance(FeedRepo feedRepo,
      PersonalProfileRepo personalProfileRepo, ProfileRepo profileRepo) {
    return new ExploreFanFeedViewModel(feedRepo, personalProfileRepo, profileRepo);
  }
}
