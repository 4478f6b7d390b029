/*
 * Assembles an AuthRepo by taking an AuthRemoteDataSource and SharedPreferences from their
 * providers and passing them to RepoModule.INSTANCE.provideAuthRepo, with a null result rejected.
 */
package se.dorvivia.bandbond.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.AuthRemoteDataSource;
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;

public final class RepoModule_ProvideAuthRepoFactory implements Factory<AuthRepo> {
  /**
   * The constructor and create() take the data source provider first and the preferences provider
   * second, matching the parameter order of provideAuthRepo.
   */
  private final Provider<AuthRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepoModule_ProvideAuthRepoFactory(
      Provider<AuthRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthRepo get() {
    // Both arguments are evaluated left to right, data source first; each get() asks both
    // providers again.
    return provideAuthRepo(remoteDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static RepoModule_ProvideAuthRepoFactory create(
      Provider<AuthRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RepoModule_ProvideAuthRepoFactory(remoteDataSourceProvider, sharedPreferencesProvider);
  }

  public static AuthRepo provideAuthRepo(AuthRemoteDataSource remoteDataSource, SharedPreferences sharedPreferences) {
    // Static variant for callers that already hold both inputs.
    return Preconditions.checkNotNullFromProvides(RepoModule.INSTANCE.provideAuthRepo(remoteDataSource, sharedPreferences));
  }
}
