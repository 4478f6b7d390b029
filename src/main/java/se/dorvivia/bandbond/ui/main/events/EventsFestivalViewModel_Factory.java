/*
 * Builds a new EventsFestivalViewModel on every get() call, passing it whatever EventsRepo the
 * stored provider returns at that moment.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class EventsFestivalViewModel_Factory implements Factory<EventsFestivalViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public EventsFestivalViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public EventsFestivalViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  /**
   * Returns a new factory on every call.
   */
  public static EventsFestivalViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new EventsFestivalViewModel_Factory(eventsRepoProvider);
  }

  /**
   * Direct construction path for callers that already have an EventsRepo; it skips the provider.
   */
  public static EventsFestivalViewModel newInstance(EventsRepo eventsRepo) {
    return new EventsFestivalViewModel(eventsRepo);
  }
}
