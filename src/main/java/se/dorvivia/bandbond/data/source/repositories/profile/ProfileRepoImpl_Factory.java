/*
 * Builds ProfileRepoImpl from the remote profile source, the band cache, SharedPreferences and a
 * coroutine dispatcher, each held as a provider. create only wraps them. Each get reads all four
 * providers again and passes them to newInstance, which calls the constructor, so every call
 * returns a new repository.
 */
package se.dorvivia.bandbond.data.source.repositories.profile;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepoImpl_Factory implements Factory<ProfileRepoImpl> {
  private final Provider<ProfileRemoteDataSource> remoteDataSourceProvider;

  // Holds the BandCacheDataSource provider. Its value becomes the constructor's localDataSource
  // argument, second in order.
  private final Provider<BandCacheDataSource> localDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfileRepoImpl_Factory(Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<BandCacheDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileRepoImpl get() {
    // Argument order is remote source, band cache, preferences, dispatcher, which matches
    // newInstance. The four distinct types make a wrong order fail to compile.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static ProfileRepoImpl_Factory create(
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<BandCacheDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProfileRepoImpl_Factory(remoteDataSourceProvider, localDataSourceProvider, sharedPreferencesProvider, dispatcherProvider);
  }

  // The single construction path, shared by get and by callers that hold the four values directly.
  public static ProfileRepoImpl newInstance(ProfileRemoteDataSource remoteDataSource,
      BandCacheDataSource localDataSource, SharedPreferences sharedPreferences,
      CoroutineDispatcher dispatcher) {
    return new ProfileRepoImpl(remoteDataSource, localDataSource, sharedPreferences, dispatcher);
  }
}
