/*
 * Supplies DetailedPostViewModel objects to Dagger, built from a FeedRepo, a PersonalProfileRepo
 * and a ProfileRepo. The three providers are fixed when the factory is made. Each get() resolves
 * all three again and forwards them to newInstance, so every call yields a distinct ViewModel.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class DetailedPostViewModel_Factory implements Factory<DetailedPostViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  public DetailedPostViewModel_Factory(Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public DetailedPostViewModel get() {
    // Argument order here must track the DetailedPostViewModel constructor; the three providers
    // are invoked left to right.
    return newInstance(feedRepoProvider.get(), personalProfileRepoProvider.get(), profileRepoProvider.get());
  }

  public static DetailedPostViewModel_Factory create(Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    return new DetailedPostViewModel_Factory(feedRepoProvider, personalProfileRepoProvider, profileRepoProvider);
  }

  /**
   * Builds the ViewModel straight from repositories, bypassing the providers, for callers that
   * already hold all three.
   */
  public static DetailedPostViewModel newInstance(FeedRepo feedRepo,
      PersonalProfileRepo personalProfileRepo, ProfileRepo profileRepo) {
    return new DetailedPostViewModel(feedRepo, personalProfileRepo, profileRepo);
  }
}
