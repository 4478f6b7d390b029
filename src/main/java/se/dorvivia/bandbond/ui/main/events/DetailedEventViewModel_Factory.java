/*
 * Produces DetailedEventViewModel instances from four repositories: events, feed, personal profile
 * and profile. The providers are stored at construction. Each get() call asks every provider for a
 * value before calling newInstance, so a fresh ViewModel comes back each time. create mirrors the
 * constructor, and newInstance serves callers that hold concrete repositories.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class DetailedEventViewModel_Factory implements Factory<DetailedEventViewModel> {
  /**
   * All four provider fields are final, so the factory never swaps its sources after construction.
   */
  private final Provider<EventsRepo> eventsRepoProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  public DetailedEventViewModel_Factory(Provider<EventsRepo> eventsRepoProvider,
      Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public DetailedEventViewModel get() {
    // Evaluated left to right: events, feed, personal profile, then profile. An exception from any
    // provider aborts the rest.
    return newInstance(eventsRepoProvider.get(), feedRepoProvider.get(), personalProfileRepoProvider.get(), profileRepoProvider.get());
  }

  public static DetailedEventViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider,
      Provider<FeedRepo> feedRepoProvider, Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    return new DetailedEventViewModel_Factory(eventsRepoProvider, feedRepoProvider, personalProfileRepoProvider, profileRepoProvider);
  }

  /**
   * Performs no checks on its arguments; nulls reach the constructor unchanged.
   */
  public static DetailedEventViewModel newInstance(EventsRepo eventsRepo, FeedRepo feedRepo,
      PersonalProfileRepo personalProfileRepo, ProfileRepo profileRepo) {
    return new DetailedEventViewModel(eventsRepo, feedRepo, personalProfileRepo, profileRepo);
  }
}
