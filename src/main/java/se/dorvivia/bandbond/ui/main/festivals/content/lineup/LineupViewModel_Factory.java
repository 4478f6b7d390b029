/*
 * Builds LineupViewModel instances for Dagger from one EventsRepo provider: get() asks the
 * provider for a repository on each call and passes it to newInstance, which calls the view-model
 * constructor.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class LineupViewModel_Factory implements Factory<LineupViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public LineupViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public LineupViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  public static LineupViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    // Each call yields a fresh factory around the given provider.
    return new LineupViewModel_Factory(eventsRepoProvider);
  }

  public static LineupViewModel newInstance(EventsRepo eventsRepo) {
    return new LineupViewModel(eventsRepo);
  }
}
