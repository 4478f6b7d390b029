/*
 * Supplies a SearchRepo for Dagger by taking a SearchRemoteDataSource and a SharedPreferences from
 * their providers and passing both to RepoModule.INSTANCE.provideSearchRepo. The instance method
 * get resolves the dependencies itself, while the static provideSearchRepo takes them ready-made.
 * Both paths end in the same null check.
 */
package se.dorvivia.bandbond.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource;
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo;

public final class RepoModule_ProvideSearchRepoFactory implements Factory<SearchRepo> {
  private final Provider<SearchRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepoModule_ProvideSearchRepoFactory(
      Provider<SearchRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchRepo get() {
    // Each call asks both providers again and calls the module again; this factory keeps no
    // instance of its own between calls.
    return provideSearchRepo(remoteDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static RepoModule_ProvideSearchRepoFactory create(
      Provider<SearchRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RepoModule_ProvideSearchRepoFactory(remoteDataSourceProvider, sharedPreferencesProvider);
  }

  public static SearchRepo provideSearchRepo(SearchRemoteDataSource remoteDataSource,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repo fails here rather than later at a caller.
    return Preconditions.checkNotNullFromProvides(RepoModule.INSTANCE.provideSearchRepo(remoteDataSource, sharedPreferences));
  }
}
