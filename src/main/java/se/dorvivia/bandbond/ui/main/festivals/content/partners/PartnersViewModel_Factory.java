/*
 * Builds PartnersViewModel objects for Dagger: get() asks the stored provider for an EventsRepo on
 * every call, then newInstance passes it straight to the constructor, so no view model is cached
 * here.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.partners;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class PartnersViewModel_Factory implements Factory<PartnersViewModel> {
  /**
   * Consulted on every get(), so whether PartnersViewModel objects share one EventsRepo depends on
   * how that repo's binding is scoped.
   */
  private final Provider<EventsRepo> eventsRepoProvider;

  public PartnersViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public PartnersViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  public static PartnersViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new PartnersViewModel_Factory(eventsRepoProvider);
  }

  public static PartnersViewModel newInstance(EventsRepo eventsRepo) {
    return new PartnersViewModel(eventsRepo);
  }
}
