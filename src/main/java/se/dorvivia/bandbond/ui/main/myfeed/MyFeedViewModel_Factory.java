/*
 * Builds MyFeedViewModel instances for Dagger from three repository providers. The constructor and
 * create only store the providers. Each get call asks the feed, personal profile and profile
 * providers for a value, in that order, and passes them to newInstance, which calls the view model
 * constructor directly. Nothing is cached here, so whether repositories are shared between view
 * models depends on how those providers are scoped.
 */
package se.dorvivia.bandbond.ui.main.myfeed;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class MyFeedViewModel_Factory implements Factory<MyFeedViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  public MyFeedViewModel_Factory(Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public MyFeedViewModel get() {
    // The providers are resolved on every call, so two get calls build two separate view models.
    return newInstance(feedRepoProvider.get(), personalProfileRepoProvider.get(), profileRepoProvider.get());
  }

  public static MyFeedViewModel_Factory create(Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    return new MyFeedViewModel_Factory(feedRepoProvider, personalProfileRepoProvider, profileRepoProvider);
  }

  public static MyFeedViewModel newInstance(FeedRepo feedRepo,
      PersonalProfileRepo personalProfileRepo, ProfileRepo profileRepo) {
    return new MyFeedViewModel(feedRepo, personalProfileRepo, profileRepo);
  }
}
