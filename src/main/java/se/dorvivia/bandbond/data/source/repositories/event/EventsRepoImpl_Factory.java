/*
 * Builds EventsRepoImpl instances from five javax.inject providers: the remote events source, a
 * coroutine dispatcher, the festival cache, an Android Context and SharedPreferences. create only
 * wraps the providers in a new factory. Each get call asks every provider for a value and passes
 * them to newInstance, which is the one place the repository constructor is called. Whether two
 * repositories share a dependency depends on what each provider returns, because this class keeps
 * no instance of its own.
 */
package se.dorvivia.bandbond.data.source.repositories.event;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsRepoImpl_Factory implements Factory<EventsRepoImpl> {
  // The five provider fields follow the constructor's argument order, and get reads them in that
  // same order when it calls newInstance.
  private final Provider<EventsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FestivalCacheDataSource> festivalCacheDataSourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EventsRepoImpl_Factory(Provider<EventsRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FestivalCacheDataSource> festivalCacheDataSourceProvider,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.festivalCacheDataSourceProvider = festivalCacheDataSourceProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EventsRepoImpl get() {
    // Each call reads all five providers again and builds a new repository. All five argument
    // types differ, so putting them in the wrong order would not compile.
    return newInstance(remoteDataSourceProvider.get(), dispatcherProvider.get(), festivalCacheDataSourceProvider.get(), contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static EventsRepoImpl_Factory create(
      Provider<EventsRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FestivalCacheDataSource> festivalCacheDataSourceProvider,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EventsRepoImpl_Factory(remoteDataSourceProvider, dispatcherProvider, festivalCacheDataSourceProvider, contextProvider, sharedPreferencesProvider);
  }

  // Lets code that already holds the five values build the repository without going through
  // providers.
  public static EventsRepoImpl newInstance(EventsRemoteDataSource remoteDataSource,
      CoroutineDispatcher dispatcher, FestivalCacheDataSource festivalCacheDataSource,
      Context context, SharedPreferences sharedPreferences) {
    return new EventsRepoImpl(remoteDataSource, dispatcher, festivalCacheDataSource, context, sharedPreferences);
  }
}
