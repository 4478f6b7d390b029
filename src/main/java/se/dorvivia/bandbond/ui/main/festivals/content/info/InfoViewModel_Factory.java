/*
 * Builds InfoViewModel instances for Dagger: the factory keeps an EventsRepo provider, and get()
 * reads it on each call before newInstance invokes the view-model constructor.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public InfoViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public InfoViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  public static InfoViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new InfoViewModel_Factory(eventsRepoProvider);
  }

  /**
   * Lets code that already holds an EventsRepo build the view model without a provider.
   */
  public static InfoViewModel newInstance(EventsRepo eventsRepo) {
    return new InfoViewModel(eventsRepo);
  }
}
