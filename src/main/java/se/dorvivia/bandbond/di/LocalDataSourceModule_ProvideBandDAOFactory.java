/*
 * Supplies a BandDao for Dagger by taking an AppDatabase from its provider and asking the module's
 * INSTANCE for the DAO.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.AppDatabase;
import se.dorvivia.bandbond.data.source.local.daos.BandDao;

public final class LocalDataSourceModule_ProvideBandDAOFactory implements Factory<BandDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public LocalDataSourceModule_ProvideBandDAOFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BandDao get() {
    // Fetches the database on every call, so any sharing depends on how that provider is scoped.
    return provideBandDAO(appDatabaseProvider.get());
  }

  public static LocalDataSourceModule_ProvideBandDAOFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new LocalDataSourceModule_ProvideBandDAOFactory(appDatabaseProvider);
  }

  public static BandDao provideBandDAO(AppDatabase appDatabase) {
    // Usable without a provider, and it throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideBandDAO(appDatabase));
  }
}
