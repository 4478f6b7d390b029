/*
 * Builds EventsShowsViewModel instances for Dagger from two providers, one for EventsRepo and one
 * for PersonalProfileRepo. create wraps the providers in a new factory. get reads each provider on
 * every call and passes both results to newInstance, which calls the constructor directly. The
 * providers are never read in the constructor, so building the factory does not yet create either
 * repo.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class EventsShowsViewModel_Factory implements Factory<EventsShowsViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public EventsShowsViewModel_Factory(Provider<EventsRepo> eventsRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public EventsShowsViewModel get() {
    // The repos are taken from their providers in argument order, and a new view model is built on
    // each call. Nothing is cached here, so whether the repos are shared depends on their
    // providers.
    return newInstance(eventsRepoProvider.get(), personalProfileRepoProvider.get());
  }

  public static EventsShowsViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new EventsShowsViewModel_Factory(eventsRepoProvider, personalProfileRepoProvider);
  }

  public static EventsShowsViewModel newInstance(EventsRepo eventsRepo,
      PersonalProfileRepo personalProfileRepo) {
    return new EventsShowsViewModel(eventsRepo, personalProfileRepo);
  }
}
