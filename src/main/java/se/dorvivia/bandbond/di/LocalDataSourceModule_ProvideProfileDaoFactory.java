/*
 * Supplies a ProfileDao for Dagger by reading an AppDatabase from its provider and asking the
 * module's INSTANCE for the DAO.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.AppDatabase;
import se.dorvivia.bandbond.data.source.local.daos.ProfileDao;

public final class LocalDataSourceModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public LocalDataSourceModule_ProvideProfileDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    // The database is fetched on each call, so a new DAO may result unless the provider scopes it.
    return provideProfileDao(appDatabaseProvider.get());
  }

  public static LocalDataSourceModule_ProvideProfileDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new LocalDataSourceModule_ProvideProfileDaoFactory(appDatabaseProvider);
  }

  public static ProfileDao provideProfileDao(AppDatabase appDatabase) {
    // Lets callers pass a database directly, and it throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideProfileDao(appDatabase));
  }
}
