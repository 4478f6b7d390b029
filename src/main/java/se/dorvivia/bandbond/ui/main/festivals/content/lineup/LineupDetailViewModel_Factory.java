/*
 * Builds LineupDetailViewModel instances for Dagger from a stored EventsRepo provider: get() reads
 * the provider on each call and passes the repository to newInstance, the one place the
 * constructor runs.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class LineupDetailViewModel_Factory implements Factory<LineupDetailViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public LineupDetailViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    // Only the provider is kept; no repository is fetched until get() runs.
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public LineupDetailViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  public static LineupDetailViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new LineupDetailViewModel_Factory(eventsRepoProvider);
  }

  public static LineupDetailViewModel newInstance(EventsRepo eventsRepo) {
    return new LineupDetailViewModel(eventsRepo);
  }
}
