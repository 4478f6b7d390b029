/*
 * Supplies a ProfileApiService from Retrofit through
 * RemoteDataSourceModule.INSTANCE.provideProfileService. It is separate from the personal-profile
 * service, which has its own factory and type.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.dorvivia.bandbond.data.source.remote.services.ProfileApiService;

public final class RemoteDataSourceModule_ProvideProfileServiceFactory implements Factory<ProfileApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceModule_ProvideProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiService get() {
    // Makes a fresh request to the Retrofit provider and to the module on each call; nothing is
    // kept between calls.
    return provideProfileService(retrofitProvider.get());
  }

  public static RemoteDataSourceModule_ProvideProfileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceModule_ProvideProfileServiceFactory(retrofitProvider);
  }

  public static ProfileApiService provideProfileService(Retrofit retrofit) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideProfileService(retrofit));
  }
}
