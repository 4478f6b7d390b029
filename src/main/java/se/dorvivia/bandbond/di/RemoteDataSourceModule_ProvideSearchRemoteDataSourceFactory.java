/*
 * Builds a SearchRemoteDataSource from the SearchApiService its provider gives, through
 * RemoteDataSourceModule.INSTANCE.provideSearchRemoteDataSource, and refuses a null result.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.services.SearchApiService;

public final class RemoteDataSourceModule_ProvideSearchRemoteDataSourceFactory implements Factory<SearchRemoteDataSource> {
  /**
   * Held, not resolved: the service is requested only when get() runs, so an error while building
   * the service surfaces there, not in create().
   */
  private final Provider<SearchApiService> searchApiServiceProvider;

  public RemoteDataSourceModule_ProvideSearchRemoteDataSourceFactory(Provider<SearchApiService> searchApiServiceProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
  }

  @Override
  public SearchRemoteDataSource get() {
    return provideSearchRemoteDataSource(searchApiServiceProvider.get());
  }

  public static RemoteDataSourceModule_ProvideSearchRemoteDataSourceFactory create(Provider<SearchApiService> searchApiServiceProvider) {
    // Makes a new factory object on every call, since each one carries its own provider.
    return new RemoteDataSourceModule_ProvideSearchRemoteDataSourceFactory(searchApiServiceProvider);
  }

  public static SearchRemoteDataSource provideSearchRemoteDataSource(SearchApiService searchApiService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideSearchRemoteDataSource(searchApiService));
  }
}
