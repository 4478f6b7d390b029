/*
 * Builds the OkHttpClient for Dagger from four inputs: the token authenticator, the token
 * interceptor, the logging interceptor and the cache. Each input comes from its own provider and
 * is resolved in that order on every get. All four are then handed to the module's INSTANCE, and a
 * null client is turned into an exception.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import se.dorvivia.bandbond.data.source.AccessTokenAuthenticator;
import se.dorvivia.bandbond.data.source.AccessTokenInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Four provider fields are kept so that no dependency is resolved before get is called.
   */
  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The arguments are evaluated left to right, so the authenticator provider runs first and the
    // cache provider last. Any sharing of the client depends on how this factory's own provider is
    // scoped.
    return provideOkHttpClient(accessTokenAuthenticatorProvider.get(), accessTokenInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    // Parameter order here must match the constructor, since all four providers are plain Provider
    // types and a swap of two with the same type would go unnoticed.
    return new NetworkModule_ProvideOkHttpClientFactory(accessTokenAuthenticatorProvider, accessTokenInterceptorProvider, httpLoggingInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(AccessTokenAuthenticator accessTokenAuthenticator, AccessTokenInterceptor accessTokenInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {
    // Callers that already hold all four parts can build a client here, with the same null check.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(accessTokenAuthenticator, accessTokenInterceptor, httpLoggingInterceptor, cache));
  }
}
