/*
 * Supplies an AuthRemoteDataSource for Dagger by passing an AuthApiService from its provider to
 * the module's INSTANCE.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.AuthRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.services.AuthApiService;

public final class RemoteDataSourceModule_ProvideAuthRemoteDataSourceFactory implements Factory<AuthRemoteDataSource> {
  private final Provider<AuthApiService> authApiServiceProvider;

  public RemoteDataSourceModule_ProvideAuthRemoteDataSourceFactory(Provider<AuthApiService> authApiServiceProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
  }

  @Override
  public AuthRemoteDataSource get() {
    // The service is fetched each time get runs, and whether it is shared is left to that
    // provider's scope.
    return provideAuthRemoteDataSource(authApiServiceProvider.get());
  }

  public static RemoteDataSourceModule_ProvideAuthRemoteDataSourceFactory create(Provider<AuthApiService> authApiServiceProvider) {
    return new RemoteDataSourceModule_ProvideAuthRemoteDataSourceFactory(authApiServiceProvider);
  }

  public static AuthRemoteDataSource provideAuthRemoteDataSource(AuthApiService authApiService) {
    // A direct path for callers holding the service, and the module's result is checked so that a
    // null data source throws here instead of later.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideAuthRemoteDataSource(authApiService));
  }
}
