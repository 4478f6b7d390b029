/*
 * Assembles a PersonalProfileRepo from a PersonalProfileRemoteDataSource, SharedPreferences and a
 * ProfileCacheDataSource. get() pulls all three from their providers and passes them to
 * RepoModule.INSTANCE.providePersonalProfileRepo; a null result throws NullPointerException. Only
 * providers are stored, so each get() asks for the inputs anew.
 */
package se.dorvivia.bandbond.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class RepoModule_ProvidePersonalProfileRepoFactory implements Factory<PersonalProfileRepo> {
  private final Provider<PersonalProfileRemoteDataSource> remoteDataSourceProvider;

  /**
   * Here SharedPreferences comes second and the cache third, while the profile repo factory puts
   * its cache before preferences. Keep each factory's order matched to its own module method.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Cache for profiles, a separate type from the BandCacheDataSource that the profile repo takes.
   */
  private final Provider<ProfileCacheDataSource> profileCacheDataSourceProvider;

  public RepoModule_ProvidePersonalProfileRepoFactory(
      Provider<PersonalProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProfileCacheDataSource> profileCacheDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.profileCacheDataSourceProvider = profileCacheDataSourceProvider;
  }

  @Override
  public PersonalProfileRepo get() {
    // Evaluated left to right: remote source, preferences, cache. A throw from one stops the later
    // providers from being called.
    return providePersonalProfileRepo(remoteDataSourceProvider.get(), sharedPreferencesProvider.get(), profileCacheDataSourceProvider.get());
  }

  public static RepoModule_ProvidePersonalProfileRepoFactory create(
      Provider<PersonalProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProfileCacheDataSource> profileCacheDataSourceProvider) {
    return new RepoModule_ProvidePersonalProfileRepoFactory(remoteDataSourceProvider, sharedPreferencesProvider, profileCacheDataSourceProvider);
  }

  public static PersonalProfileRepo providePersonalProfileRepo(PersonalProfileRemoteDataSource remoteDataSource, SharedPreferences sharedPreferences, ProfileCacheDataSource profileCacheDataSource) {
    return Preconditions.checkNotNullFromProvides(RepoModule.INSTANCE.providePersonalProfileRepo(remoteDataSource, sharedPreferences, profileCacheDataSource));
  }
}
