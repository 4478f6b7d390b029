/*
 * Produces a PersonalProfileRemoteDataSource. get() pulls a PersonalProfileApiService from its
 * provider and passes it to
 * RemoteDataSourceModule.INSTANCE.providePersonalProfileRemoteDataSource, which must not return
 * null.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.services.PersonalProfileApiService;

public final class RemoteDataSourceModule_ProvidePersonalProfileRemoteDataSourceFactory implements Factory<PersonalProfileRemoteDataSource> {
  /**
   * Resolved on each get() call, so two calls may yield two data sources wrapping two services
   * unless this provider returns a shared one.
   */
  private final Provider<PersonalProfileApiService> personalProfileApiServiceProvider;

  public RemoteDataSourceModule_ProvidePersonalProfileRemoteDataSourceFactory(Provider<PersonalProfileApiService> personalProfileApiServiceProvider) {
    this.personalProfileApiServiceProvider = personalProfileApiServiceProvider;
  }

  @Override
  public PersonalProfileRemoteDataSource get() {
    return providePersonalProfileRemoteDataSource(personalProfileApiServiceProvider.get());
  }

  public static RemoteDataSourceModule_ProvidePersonalProfileRemoteDataSourceFactory create(Provider<PersonalProfileApiService> personalProfileApiServiceProvider) {
    // Plain constructor call; create() and the public constructor do the same thing.
    return new RemoteDataSourceModule_ProvidePersonalProfileRemoteDataSourceFactory(personalProfileApiServiceProvider);
  }

  public static PersonalProfileRemoteDataSource providePersonalProfileRemoteDataSource(PersonalProfileApiService personalProfileApiService) {
    // Throws NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.providePersonalProfileRemoteDataSource(personalProfileApiService));
  }
}
