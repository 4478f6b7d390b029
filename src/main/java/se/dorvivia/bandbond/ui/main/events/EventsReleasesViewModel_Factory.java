/*
 * Supplies EventsReleasesViewModel instances built from one EventsRepo provider; a new ViewModel
 * is made on every get() call.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class EventsReleasesViewModel_Factory implements Factory<EventsReleasesViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public EventsReleasesViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public EventsReleasesViewModel get() {
    // Resolves the provider on each call instead of caching a repository, so the provider's own
    // binding decides whether the repository is shared.
    return newInstance(eventsRepoProvider.get());
  }

  public static EventsReleasesViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new EventsReleasesViewModel_Factory(eventsRepoProvider);
  }

  public static EventsReleasesViewModel newInstance(EventsRepo eventsRepo) {
    return new EventsReleasesViewModel(eventsRepo);
  }
}
