/*
 * Supplies an okhttp3 Cache for Dagger by passing the Context from its provider to the module's
 * cache method.
 */
package se.dorvivia.bandbond.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public NetworkModule_CacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Each call asks the module again, and the factory keeps no Cache.
    return cache(contextProvider.get());
  }

  public static NetworkModule_CacheFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_CacheFactory(contextProvider);
  }

  public static Cache cache(Context context) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.cache(context));
  }
}
