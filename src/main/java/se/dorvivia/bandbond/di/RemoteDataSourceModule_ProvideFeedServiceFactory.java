/*
 * Supplies a FeedApiService by passing the Retrofit from its provider to
 * RemoteDataSourceModule.INSTANCE.provideFeedService and refusing a null result.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.dorvivia.bandbond.data.source.remote.services.FeedApiService;

public final class RemoteDataSourceModule_ProvideFeedServiceFactory implements Factory<FeedApiService> {
  /**
   * Unqualified Provider<Retrofit> is the same dependency that every service factory in this
   * package takes.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceModule_ProvideFeedServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedApiService get() {
    return provideFeedService(retrofitProvider.get());
  }

  public static RemoteDataSourceModule_ProvideFeedServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // Stores the provider only; no Retrofit is requested until get().
    return new RemoteDataSourceModule_ProvideFeedServiceFactory(retrofitProvider);
  }

  public static FeedApiService provideFeedService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideFeedService(retrofit));
  }
}
