/*
 * Supplies an EventsApiService built from a Retrofit instance through
 * RemoteDataSourceModule.INSTANCE.provideEventsService; this is the service type the events data
 * source factory takes in.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.dorvivia.bandbond.data.source.remote.services.EventsApiService;

public final class RemoteDataSourceModule_ProvideEventsServiceFactory implements Factory<EventsApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceModule_ProvideEventsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsApiService get() {
    // Each call requests Retrofit anew and asks the module again, so any sharing must come from
    // the provider passed in.
    return provideEventsService(retrofitProvider.get());
  }

  public static RemoteDataSourceModule_ProvideEventsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceModule_ProvideEventsServiceFactory(retrofitProvider);
  }

  public static EventsApiService provideEventsService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideEventsService(retrofit));
  }
}
