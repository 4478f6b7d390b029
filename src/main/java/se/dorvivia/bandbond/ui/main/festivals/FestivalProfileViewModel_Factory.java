/*
 * Builds FestivalProfileViewModel instances for Dagger from four repository providers. The
 * constructor only stores the providers. get() reads each one in a fixed order (events, personal
 * profile, feed, profile) and passes the results to newInstance, which calls the view-model
 * constructor. create() is the static route a component uses to obtain a factory, while
 * newInstance serves callers that already hold the repositories.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class FestivalProfileViewModel_Factory implements Factory<FestivalProfileViewModel> {
  /**
   * The providers are read in get(), not here, so each view model gets whatever they supply at
   * that moment.
   */
  private final Provider<EventsRepo> eventsRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  public FestivalProfileViewModel_Factory(Provider<EventsRepo> eventsRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<FeedRepo> feedRepoProvider, Provider<ProfileRepo> profileRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public FestivalProfileViewModel get() {
    // Every call builds a new view model; no instance is kept.
    return newInstance(eventsRepoProvider.get(), personalProfileRepoProvider.get(), feedRepoProvider.get(), profileRepoProvider.get());
  }

  public static FestivalProfileViewModel_Factory create(
      Provider<EventsRepo> eventsRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<FeedRepo> feedRepoProvider, Provider<ProfileRepo> profileRepoProvider) {
    return new FestivalProfileViewModel_Factory(eventsRepoProvider, personalProfileRepoProvider, feedRepoProvider, profileRepoProvider);
  }

  public static FestivalProfileViewModel newInstance(EventsRepo eventsRepo,
      PersonalProfileRepo personalProfileRepo, FeedRepo feedRepo, ProfileRepo profileRepo) {
    // The repositories go straight to the constructor without null checks.
    return new FestivalProfileViewModel(eventsRepo, personalProfileRepo, feedRepo, profileRepo);
  }
}
