/*
 * Supplies a BandCacheDataSource for Dagger by pulling a BandDao from its provider and passing it
 * to the module's INSTANCE.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource;
import se.dorvivia.bandbond.data.source.local.daos.BandDao;

public final class LocalDataSourceModule_ProvideBandDataSourceFactory implements Factory<BandCacheDataSource> {
  private final Provider<BandDao> bandDaoProvider;

  public LocalDataSourceModule_ProvideBandDataSourceFactory(Provider<BandDao> bandDaoProvider) {
    this.bandDaoProvider = bandDaoProvider;
  }

  @Override
  public BandCacheDataSource get() {
    // A fresh lookup runs through the provider on each call, and no result is kept here.
    return provideBandDataSource(bandDaoProvider.get());
  }

  public static LocalDataSourceModule_ProvideBandDataSourceFactory create(Provider<BandDao> bandDaoProvider) {
    return new LocalDataSourceModule_ProvideBandDataSourceFactory(bandDaoProvider);
  }

  public static BandCacheDataSource provideBandDataSource(BandDao bandDao) {
    // Wraps the module call so that a null result raises an exception instead of being handed on.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideBandDataSource(bandDao));
  }
}
