/*
 * Builds PersonalProfileRepoImpl from four providers: the remote personal-profile source, the
 * profile cache, SharedPreferences and a coroutine dispatcher. create only stores the providers.
 * Each get reads all four again and passes them to newInstance, the single path to the repository
 * constructor. Whether the cache or preferences instance is shared across repositories depends on
 * the providers, not on this class.
 */
package se.dorvivia.bandbond.data.source.repositories.personalprofile;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalProfileRepoImpl_Factory implements Factory<PersonalProfileRepoImpl> {
  private final Provider<PersonalProfileRemoteDataSource> remoteDataSourceProvider;

  // Holds the ProfileCacheDataSource provider. Its value becomes the second constructor argument,
  // named localDataSource.
  private final Provider<ProfileCacheDataSource> localDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PersonalProfileRepoImpl_Factory(
      Provider<PersonalProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfileCacheDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PersonalProfileRepoImpl get() {
    // Argument order is remote source, cache, preferences, dispatcher. It must match newInstance,
    // and the four distinct types mean a wrong order fails to compile.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static PersonalProfileRepoImpl_Factory create(
      Provider<PersonalProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfileCacheDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PersonalProfileRepoImpl_Factory(remoteDataSourceProvider, localDataSourceProvider, sharedPreferencesProvider, dispatcherProvider);
  }

  // Used by get and usable directly by code that already holds the four values.
  public static PersonalProfileRepoImpl newInstance(
      PersonalProfileRemoteDataSource remoteDataSource, ProfileCacheDataSource localDataSource,
      SharedPreferences sharedPreferences, CoroutineDispatcher dispatcher) {
    return new PersonalProfileRepoImpl(remoteDataSource, localDataSource, sharedPreferences, dispatcher);
  }
}
