/*
 * Assembles an ActivitiesRepo from two inputs, an ActivitiesRemoteDataSource and
 * SharedPreferences. It pulls each from its provider and passes both, in that order, to
 * RepoModule.INSTANCE.provideActivitiesRepo. A null repo is rejected with NullPointerException.
 */
package se.dorvivia.bandbond.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.ActivitiesRemoteDataSource;
import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo;

public final class RepoModule_ProvideActivitiesRepoFactory implements Factory<ActivitiesRepo> {
  private final Provider<ActivitiesRemoteDataSource> remoteDataSourceProvider;

  /**
   * Read on each get() along with the data source; the factory keeps neither.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepoModule_ProvideActivitiesRepoFactory(
      Provider<ActivitiesRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ActivitiesRepo get() {
    // Arguments are evaluated left to right, so the remote data source is obtained before
    // SharedPreferences is fetched. If the first provider throws, the second is never asked.
    return provideActivitiesRepo(remoteDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static RepoModule_ProvideActivitiesRepoFactory create(
      Provider<ActivitiesRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RepoModule_ProvideActivitiesRepoFactory(remoteDataSourceProvider, sharedPreferencesProvider);
  }

  public static ActivitiesRepo provideActivitiesRepo(ActivitiesRemoteDataSource remoteDataSource, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(RepoModule.INSTANCE.provideActivitiesRepo(remoteDataSource, sharedPreferences));
  }
}
