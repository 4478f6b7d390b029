/*
 * Supplies an AuthApiService by taking a Retrofit from its provider, handing it to
 * RemoteDataSourceModule.INSTANCE.provideAuthService and rejecting a null result.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.dorvivia.bandbond.data.source.remote.services.AuthApiService;

public final class RemoteDataSourceModule_ProvideAuthServiceFactory implements Factory<AuthApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceModule_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    // Nothing is cached here: every get() fetches Retrofit again and asks the module again.
    return provideAuthService(retrofitProvider.get());
  }

  public static RemoteDataSourceModule_ProvideAuthServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceModule_ProvideAuthServiceFactory(retrofitProvider);
  }

  public static AuthApiService provideAuthService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideAuthService(retrofit));
  }
}
