/*
 * Supplies an AccessTokenInterceptor for Dagger by passing SharedPreferences from a provider to
 * the module's INSTANCE.
 */
package se.dorvivia.bandbond.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.AccessTokenInterceptor;

public final class NetworkModule_ProvideAccessTokenInterceptorFactory implements Factory<AccessTokenInterceptor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideAccessTokenInterceptorFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    // Each call resolves the preferences again, and the result is not stored here.
    return provideAccessTokenInterceptor(sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideAccessTokenInterceptorFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideAccessTokenInterceptorFactory(sharedPreferencesProvider);
  }

  public static AccessTokenInterceptor provideAccessTokenInterceptor(SharedPreferences sharedPreferences) {
    // A direct entry for callers that already hold preferences, and the module's result must be
    // non-null or an exception is thrown.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAccessTokenInterceptor(sharedPreferences));
  }
}
