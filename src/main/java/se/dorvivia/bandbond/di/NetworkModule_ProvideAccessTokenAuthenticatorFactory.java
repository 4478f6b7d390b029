/*
 * Supplies an AccessTokenAuthenticator for Dagger, built by the module's INSTANCE from
 * SharedPreferences taken from a provider.
 */
package se.dorvivia.bandbond.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.AccessTokenAuthenticator;

public final class NetworkModule_ProvideAccessTokenAuthenticatorFactory implements Factory<AccessTokenAuthenticator> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideAccessTokenAuthenticatorFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AccessTokenAuthenticator get() {
    // The preferences are fetched on every call, so this factory by itself does not share one
    // authenticator across calls.
    return provideAccessTokenAuthenticator(sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideAccessTokenAuthenticatorFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideAccessTokenAuthenticatorFactory(sharedPreferencesProvider);
  }

  public static AccessTokenAuthenticator provideAccessTokenAuthenticator(SharedPreferences sharedPreferences) {
    // Static path for callers holding SharedPreferences, and a null result from the module throws
    // instead of reaching the HTTP client factory.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAccessTokenAuthenticator(sharedPreferences));
  }
}
