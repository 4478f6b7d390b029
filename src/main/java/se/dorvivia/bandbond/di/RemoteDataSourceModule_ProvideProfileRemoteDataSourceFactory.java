/*
 * Wraps a ProfileApiService into a ProfileRemoteDataSource via
 * RemoteDataSourceModule.INSTANCE.provideProfileRemoteDataSource. The result is one of the three
 * inputs the profile repo factory takes, next to a BandCacheDataSource and SharedPreferences.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.services.ProfileApiService;

public final class RemoteDataSourceModule_ProvideProfileRemoteDataSourceFactory implements Factory<ProfileRemoteDataSource> {
  private final Provider<ProfileApiService> profileApiServiceProvider;

  public RemoteDataSourceModule_ProvideProfileRemoteDataSourceFactory(Provider<ProfileApiService> profileApiServiceProvider) {
    this.profileApiServiceProvider = profileApiServiceProvider;
  }

  @Override
  public ProfileRemoteDataSource get() {
    // get() does all the work at call time; constructing the factory requests nothing from the
    // provider.
    return provideProfileRemoteDataSource(profileApiServiceProvider.get());
  }

  public static RemoteDataSourceModule_ProvideProfileRemoteDataSourceFactory create(Provider<ProfileApiService> profileApiServiceProvider) {
    return new RemoteDataSourceModule_ProvideProfileRemoteDataSourceFactory(profileApiServiceProvider);
  }

  public static ProfileRemoteDataSource provideProfileRemoteDataSource(ProfileApiService profileApiService) {
    // Non-null is enforced: a null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideProfileRemoteDataSource(profileApiService));
  }
}
