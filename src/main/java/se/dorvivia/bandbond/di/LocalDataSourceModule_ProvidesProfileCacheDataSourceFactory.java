/*
 * Supplies a ProfileCacheDataSource for Dagger by pulling a ProfileDao from its provider and
 * passing it to the module's INSTANCE.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource;
import se.dorvivia.bandbond.data.source.local.daos.ProfileDao;

public final class LocalDataSourceModule_ProvidesProfileCacheDataSourceFactory implements Factory<ProfileCacheDataSource> {
  private final Provider<ProfileDao> profileDaoProvider;

  public LocalDataSourceModule_ProvidesProfileCacheDataSourceFactory(Provider<ProfileDao> profileDaoProvider) {
    this.profileDaoProvider = profileDaoProvider;
  }

  @Override
  public ProfileCacheDataSource get() {
    // Reads the provider each time, and sharing of the DAO or the data source is decided by
    // scoping outside this class.
    return providesProfileCacheDataSource(profileDaoProvider.get());
  }

  public static LocalDataSourceModule_ProvidesProfileCacheDataSourceFactory create(Provider<ProfileDao> profileDaoProvider) {
    return new LocalDataSourceModule_ProvidesProfileCacheDataSourceFactory(profileDaoProvider);
  }

  public static ProfileCacheDataSource providesProfileCacheDataSource(ProfileDao profileDao) {
    // A directly callable variant, and the module's return value is checked for null before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.providesProfileCacheDataSource(profileDao));
  }
}
