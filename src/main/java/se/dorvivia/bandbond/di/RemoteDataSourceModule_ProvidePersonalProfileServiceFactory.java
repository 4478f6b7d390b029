/*
 * Supplies a PersonalProfileApiService by asking
 * RemoteDataSourceModule.INSTANCE.providePersonalProfileService for one built from the Retrofit
 * its provider returns.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.dorvivia.bandbond.data.source.remote.services.PersonalProfileApiService;

public final class RemoteDataSourceModule_ProvidePersonalProfileServiceFactory implements Factory<PersonalProfileApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceModule_ProvidePersonalProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalProfileApiService get() {
    // Retrofit is fetched here on every call rather than held, so whatever the provider returns
    // now is what the next service is built from.
    return providePersonalProfileService(retrofitProvider.get());
  }

  public static RemoteDataSourceModule_ProvidePersonalProfileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceModule_ProvidePersonalProfileServiceFactory(retrofitProvider);
  }

  public static PersonalProfileApiService providePersonalProfileService(Retrofit retrofit) {
    // The static path lets callers that already hold a Retrofit skip the provider; a null from the
    // module still throws.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.providePersonalProfileService(retrofit));
  }
}
