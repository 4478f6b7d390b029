/*
 * Creates EventsMyEventsViewModel objects from one EventsRepo provider held for the factory's
 * lifetime. Each get() asks that provider again and returns a new ViewModel.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class EventsMyEventsViewModel_Factory implements Factory<EventsMyEventsViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public EventsMyEventsViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public EventsMyEventsViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  public static EventsMyEventsViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new EventsMyEventsViewModel_Factory(eventsRepoProvider);
  }

  /**
   * Also used when an EventsRepo is already at hand; it calls the constructor with no further
   * checks.
   */
  public static EventsMyEventsViewModel newInstance(EventsRepo eventsRepo) {
    return new EventsMyEventsViewModel(eventsRepo);
  }
}
