/*
 * Builds MapViewModel objects for Dagger: get() asks the held provider for an EventsRepo and
 * passes it to newInstance, which calls the constructor directly, so each get() yields a new view
 * model.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.maps;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * Queried on every get(), so whether view models share one EventsRepo depends on how that
   * binding is scoped.
   */
  private final Provider<EventsRepo> eventsRepoProvider;

  public MapViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public MapViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  public static MapViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new MapViewModel_Factory(eventsRepoProvider);
  }

  public static MapViewModel newInstance(EventsRepo eventsRepo) {
    return new MapViewModel(eventsRepo);
  }
}
