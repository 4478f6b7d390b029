/*
 * Supplies a SearchApiService by handing the Retrofit from its provider to
 * RemoteDataSourceModule.INSTANCE.provideSearchService; the search data source factory consumes
 * this type.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.dorvivia.bandbond.data.source.remote.services.SearchApiService;

public final class RemoteDataSourceModule_ProvideSearchServiceFactory implements Factory<SearchApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceModule_ProvideSearchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApiService get() {
    // Retrofit is pulled and the module is called on each call, so this factory returns whatever
    // the module returns, new or shared.
    return provideSearchService(retrofitProvider.get());
  }

  public static RemoteDataSourceModule_ProvideSearchServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceModule_ProvideSearchServiceFactory(retrofitProvider);
  }

  public static SearchApiService provideSearchService(Retrofit retrofit) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideSearchService(retrofit));
  }
}
