/*
 * Supplies an ActivitiesRemoteDataSource for Dagger by taking an ActivitiesApiService from its
 * provider and passing it to the module's INSTANCE. That service in turn comes from the Retrofit
 * chain, so resolving this factory pulls in the HTTP stack.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.ActivitiesRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.services.ActivitiesApiService;

public final class RemoteDataSourceModule_ProvideActivitiesRemoteDataSourceFactory implements Factory<ActivitiesRemoteDataSource> {
  private final Provider<ActivitiesApiService> activitiesApiServiceProvider;

  public RemoteDataSourceModule_ProvideActivitiesRemoteDataSourceFactory(Provider<ActivitiesApiService> activitiesApiServiceProvider) {
    this.activitiesApiServiceProvider = activitiesApiServiceProvider;
  }

  @Override
  public ActivitiesRemoteDataSource get() {
    // The service is resolved on every call, and this class holds no data source.
    return provideActivitiesRemoteDataSource(activitiesApiServiceProvider.get());
  }

  public static RemoteDataSourceModule_ProvideActivitiesRemoteDataSourceFactory create(Provider<ActivitiesApiService> activitiesApiServiceProvider) {
    return new RemoteDataSourceModule_ProvideActivitiesRemoteDataSourceFactory(activitiesApiServiceProvider);
  }

  public static ActivitiesRemoteDataSource provideActivitiesRemoteDataSource(ActivitiesApiService activitiesApiService) {
    // A static variant for callers that hold the service, and a null result from the module raises
    // an exception.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideActivitiesRemoteDataSource(activitiesApiService));
  }
}
