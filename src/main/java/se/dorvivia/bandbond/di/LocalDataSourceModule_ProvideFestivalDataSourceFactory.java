/*
 * Supplies a FestivalCacheDataSource for Dagger by feeding the FestivalDao from its provider into
 * the module's INSTANCE.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource;
import se.dorvivia.bandbond.data.source.local.daos.FestivalDao;

public final class LocalDataSourceModule_ProvideFestivalDataSourceFactory implements Factory<FestivalCacheDataSource> {
  private final Provider<FestivalDao> festivalDaoProvider;

  public LocalDataSourceModule_ProvideFestivalDataSourceFactory(Provider<FestivalDao> festivalDaoProvider) {
    this.festivalDaoProvider = festivalDaoProvider;
  }

  @Override
  public FestivalCacheDataSource get() {
    // Resolves the DAO anew on each call, and whether that is the same DAO depends on the
    // provider.
    return provideFestivalDataSource(festivalDaoProvider.get());
  }

  public static LocalDataSourceModule_ProvideFestivalDataSourceFactory create(Provider<FestivalDao> festivalDaoProvider) {
    return new LocalDataSourceModule_ProvideFestivalDataSourceFactory(festivalDaoProvider);
  }

  public static FestivalCacheDataSource provideFestivalDataSource(FestivalDao festivalDao) {
    // Callers holding a DAO can skip the factory, and the null check still applies to what the
    // module returns.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideFestivalDataSource(festivalDao));
  }
}
