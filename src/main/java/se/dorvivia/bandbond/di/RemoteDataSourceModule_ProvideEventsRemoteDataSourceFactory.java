/*
 * Builds an EventsRemoteDataSource on top of an EventsApiService. get() takes the service from its
 * provider and passes it to RemoteDataSourceModule.INSTANCE.provideEventsRemoteDataSource.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.services.EventsApiService;

public final class RemoteDataSourceModule_ProvideEventsRemoteDataSourceFactory implements Factory<EventsRemoteDataSource> {
  /**
   * Read on every get(), so the data source receives whatever this provider returns at that
   * moment; no instance is kept here.
   */
  private final Provider<EventsApiService> eventsApiServiceProvider;

  public RemoteDataSourceModule_ProvideEventsRemoteDataSourceFactory(Provider<EventsApiService> eventsApiServiceProvider) {
    this.eventsApiServiceProvider = eventsApiServiceProvider;
  }

  @Override
  public EventsRemoteDataSource get() {
    return provideEventsRemoteDataSource(eventsApiServiceProvider.get());
  }

  /**
   * Static entry point that wires the factory without calling the constructor directly; it only
   * stores the provider and builds nothing yet.
   */
  public static RemoteDataSourceModule_ProvideEventsRemoteDataSourceFactory create(Provider<EventsApiService> eventsApiServiceProvider) {
    return new RemoteDataSourceModule_ProvideEventsRemoteDataSourceFactory(eventsApiServiceProvider);
  }

  public static EventsRemoteDataSource provideEventsRemoteDataSource(EventsApiService eventsApiService) {
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideEventsRemoteDataSource(eventsApiService));
  }
}
