/*
 * Creates the ActivitiesApiService for Dagger by giving the Retrofit from its provider to the
 * module's INSTANCE.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.dorvivia.bandbond.data.source.remote.services.ActivitiesApiService;

public final class RemoteDataSourceModule_ProvideActivitiesServiceFactory implements Factory<ActivitiesApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceModule_ProvideActivitiesServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivitiesApiService get() {
    // Each call reads Retrofit from the provider, so a new service may be built unless scoping
    // prevents it.
    return provideActivitiesService(retrofitProvider.get());
  }

  public static RemoteDataSourceModule_ProvideActivitiesServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceModule_ProvideActivitiesServiceFactory(retrofitProvider);
  }

  public static ActivitiesApiService provideActivitiesService(Retrofit retrofit) {
    // Lets callers pass Retrofit directly, and it throws if no service comes back.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideActivitiesService(retrofit));
  }
}
