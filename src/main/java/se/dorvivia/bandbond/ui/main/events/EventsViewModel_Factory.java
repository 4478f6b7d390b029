/*
 * Builds EventsViewModel instances for Dagger from one EventsRepo provider. get reads the provider
 * on each call and hands the repo to newInstance, which calls the constructor.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public EventsViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public EventsViewModel get() {
    // Each call reads the provider again and makes a new view model. No instance is kept in this
    // factory.
    return newInstance(eventsRepoProvider.get());
  }

  public static EventsViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new EventsViewModel_Factory(eventsRepoProvider);
  }

  public static EventsViewModel newInstance(EventsRepo eventsRepo) {
    return new EventsViewModel(eventsRepo);
  }
}
