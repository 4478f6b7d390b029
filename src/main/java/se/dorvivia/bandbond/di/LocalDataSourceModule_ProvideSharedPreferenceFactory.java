/*
 * Supplies SharedPreferences for Dagger by giving the Context from its provider to the module's
 * INSTANCE.
 */
package se.dorvivia.bandbond.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataSourceModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public LocalDataSourceModule_ProvideSharedPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // No result is stored, so each call goes through the provider and the module again.
    return provideSharedPreference(contextProvider.get());
  }

  public static LocalDataSourceModule_ProvideSharedPreferenceFactory create(Provider<Context> contextProvider) {
    return new LocalDataSourceModule_ProvideSharedPreferenceFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreference(Context context) {
    // Static form for callers that hold a Context, and a null result from the module raises an
    // exception.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideSharedPreference(context));
  }
}
