/*
 * Builds FestivalsViewModel instances for Dagger from one EventsRepo provider: get() reads the
 * provider on every call and hands the repository to newInstance, which runs the view-model
 * constructor.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class FestivalsViewModel_Factory implements Factory<FestivalsViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public FestivalsViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public FestivalsViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  public static FestivalsViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    // Returns a new factory on each call; nothing is cached, unlike the key-string factory.
    return new FestivalsViewModel_Factory(eventsRepoProvider);
  }

  public static FestivalsViewModel newInstance(EventsRepo eventsRepo) {
    return new FestivalsViewModel(eventsRepo);
  }
}
