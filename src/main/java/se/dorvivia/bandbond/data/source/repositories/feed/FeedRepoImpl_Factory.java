/*
 * Builds FeedRepoImpl from a remote feed data source and a coroutine dispatcher. create only wraps
 * the two providers. Each get reads both providers and passes the values to newInstance, so every
 * call returns a new repository.
 */
package se.dorvivia.bandbond.data.source.repositories.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedRepoImpl_Factory implements Factory<FeedRepoImpl> {
  private final Provider<FeedRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedRepoImpl_Factory(Provider<FeedRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedRepoImpl get() {
    // The remote source goes first and the dispatcher second, the same order newInstance and the
    // constructor expect.
    return newInstance(remoteDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static FeedRepoImpl_Factory create(Provider<FeedRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedRepoImpl_Factory(remoteDataSourceProvider, dispatcherProvider);
  }

  public static FeedRepoImpl newInstance(FeedRemoteDataSource remoteDataSource,
      CoroutineDispatcher dispatcher) {
    return new FeedRepoImpl(remoteDataSource, dispatcher);
  }
}
