/*
 * Builds SearchRepoImpl from the remote search source, a coroutine dispatcher and
 * SharedPreferences. create only wraps the three providers. Each get reads every provider again
 * and hands the values to newInstance, so every call returns a new repository.
 */
package se.dorvivia.bandbond.data.source.repositories.search;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRepoImpl_Factory implements Factory<SearchRepoImpl> {
  private final Provider<SearchRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // SharedPreferences is the last argument here, after the dispatcher. The order differs from the
  // profile factories, so read the signature before copying a call.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SearchRepoImpl_Factory(Provider<SearchRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchRepoImpl get() {
    // The order is remote source, dispatcher, preferences, matching newInstance. A mismatch fails
    // to compile because all three types differ.
    return newInstance(remoteDataSourceProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static SearchRepoImpl_Factory create(
      Provider<SearchRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SearchRepoImpl_Factory(remoteDataSourceProvider, dispatcherProvider, sharedPreferencesProvider);
  }

  public static SearchRepoImpl newInstance(SearchRemoteDataSource remoteDataSource,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences) {
    return new SearchRepoImpl(remoteDataSource, dispatcher, sharedPreferences);
  }
}
