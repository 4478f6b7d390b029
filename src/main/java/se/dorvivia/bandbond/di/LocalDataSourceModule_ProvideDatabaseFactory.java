/*
 * Supplies the AppDatabase for Dagger by passing the Context from its provider to the module's
 * INSTANCE.
 */
package se.dorvivia.bandbond.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.AppDatabase;

public final class LocalDataSourceModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public LocalDataSourceModule_ProvideDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    // The factory does not cache the result, so each call reaches the module again.
    return provideDatabase(appContextProvider.get());
  }

  public static LocalDataSourceModule_ProvideDatabaseFactory create(Provider<Context> appContextProvider) {
    return new LocalDataSourceModule_ProvideDatabaseFactory(appContextProvider);
  }

  public static AppDatabase provideDatabase(Context appContext) {
    // Also callable directly with a Context, and it throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideDatabase(appContext));
  }
}
