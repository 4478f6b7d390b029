/*
 * Builds RemoveAccountViewModel objects from four repository providers: personal profile,
 * activities, feed and events. get() pulls one value from each provider and hands all four to
 * newInstance, which calls the constructor in the same argument order. create wraps four given
 * providers in a new factory.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class RemoveAccountViewModel_Factory implements Factory<RemoveAccountViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<EventsRepo> eventsRepoProvider;

  public RemoveAccountViewModel_Factory(Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ActivitiesRepo> activitiesRepoProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    // Only the providers are stored here. No repo is fetched until get() runs.
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.activitiesRepoProvider = activitiesRepoProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public RemoveAccountViewModel get() {
    // The providers are queried in parameter order, each once per call, so every call builds a
    // fresh view model with whatever repos the providers return.
    return newInstance(personalProfileRepoProvider.get(), activitiesRepoProvider.get(), feedRepoProvider.get(), eventsRepoProvider.get());
  }

  public static RemoveAccountViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ActivitiesRepo> activitiesRepoProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    return new RemoveAccountViewModel_Factory(personalProfileRepoProvider, activitiesRepoProvider, feedRepoProvider, eventsRepoProvider);
  }

  /**
   * Passes the four repos to the constructor in the order they arrive. Any change to the
   * constructor's parameter order must be mirrored here and in get().
   */
  public static RemoveAccountViewModel newInstance(PersonalProfileRepo personalProfileRepo,
      ActivitiesRepo activitiesRepo, FeedRepo feedRepo, EventsRepo eventsRepo) {
    return new RemoveAccountViewModel(personalProfileRepo, activitiesRepo, feedRepo, eventsRepo);
  }
}
