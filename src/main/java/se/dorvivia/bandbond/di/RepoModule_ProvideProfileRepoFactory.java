/*
 * Assembles a ProfileRepo from a ProfileRemoteDataSource, a BandCacheDataSource and
 * SharedPreferences. They are pulled from their providers on each get() and passed to
 * RepoModule.INSTANCE.provideProfileRepo, which must not return null.
 */
package se.dorvivia.bandbond.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class RepoModule_ProvideProfileRepoFactory implements Factory<ProfileRepo> {
  private final Provider<ProfileRemoteDataSource> remoteDataSourceProvider;

  /**
   * Called localDataSource but typed BandCacheDataSource: this repo's local side is the band
   * cache, not the ProfileCacheDataSource that the personal-profile repo takes.
   */
  private final Provider<BandCacheDataSource> localDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepoModule_ProvideProfileRepoFactory(
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<BandCacheDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfileRepo get() {
    // Arguments are fetched left to right: remote source, band cache, preferences. A failure in an
    // earlier provider means the later ones are never asked.
    return provideProfileRepo(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static RepoModule_ProvideProfileRepoFactory create(
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<BandCacheDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RepoModule_ProvideProfileRepoFactory(remoteDataSourceProvider, localDataSourceProvider, sharedPreferencesProvider);
  }

  public static ProfileRepo provideProfileRepo(ProfileRemoteDataSource remoteDataSource, BandCacheDataSource localDataSource, SharedPreferences sharedPreferences) {
    // The static path takes the three inputs directly, in the same order as get().
    return Preconditions.checkNotNullFromProvides(RepoModule.INSTANCE.provideProfileRepo(remoteDataSource, localDataSource, sharedPreferences));
  }
}
