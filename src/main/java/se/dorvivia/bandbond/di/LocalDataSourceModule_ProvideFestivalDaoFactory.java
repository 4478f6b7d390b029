/*
 * Supplies a FestivalDao for Dagger by getting an AppDatabase from its provider and handing it to
 * the module's INSTANCE.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.AppDatabase;
import se.dorvivia.bandbond.data.source.local.daos.FestivalDao;

public final class LocalDataSourceModule_ProvideFestivalDaoFactory implements Factory<FestivalDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public LocalDataSourceModule_ProvideFestivalDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FestivalDao get() {
    // Each call reads the provider again, and this class holds no DAO itself.
    return provideFestivalDao(appDatabaseProvider.get());
  }

  public static LocalDataSourceModule_ProvideFestivalDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new LocalDataSourceModule_ProvideFestivalDaoFactory(appDatabaseProvider);
  }

  public static FestivalDao provideFestivalDao(AppDatabase appDatabase) {
    // A static entry point for callers that already hold the database, and a null from the module
    // becomes an exception.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideFestivalDao(appDatabase));
  }
}
