/*
 * Turns a FeedApiService into a FeedRemoteDataSource by calling
 * RemoteDataSourceModule.INSTANCE.provideFeedRemoteDataSource with the service its provider gives.
 * The result is the data source that the feed repo factory takes in.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.services.FeedApiService;

public final class RemoteDataSourceModule_ProvideFeedRemoteDataSourceFactory implements Factory<FeedRemoteDataSource> {
  private final Provider<FeedApiService> feedApiServiceProvider;

  public RemoteDataSourceModule_ProvideFeedRemoteDataSourceFactory(Provider<FeedApiService> feedApiServiceProvider) {
    this.feedApiServiceProvider = feedApiServiceProvider;
  }

  @Override
  public FeedRemoteDataSource get() {
    // The provider is consulted only here, at get() time, not when the factory is created, so
    // create() asks for no service.
    return provideFeedRemoteDataSource(feedApiServiceProvider.get());
  }

  public static RemoteDataSourceModule_ProvideFeedRemoteDataSourceFactory create(Provider<FeedApiService> feedApiServiceProvider) {
    return new RemoteDataSourceModule_ProvideFeedRemoteDataSourceFactory(feedApiServiceProvider);
  }

  public static FeedRemoteDataSource provideFeedRemoteDataSource(FeedApiService feedApiService) {
    // A null from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideFeedRemoteDataSource(feedApiService));
  }
}
