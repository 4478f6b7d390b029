/*
 * Assembles an EventsRepo from four inputs: the events remote data source, a
 * FestivalCacheDataSource, a Context and SharedPreferences. get() pulls each from its provider in
 * declaration order and passes them to RepoModule.INSTANCE.provideEventsRepo, which must return
 * non-null. The factory keeps only providers, so the repo's lifetime and sharing depend on how
 * those providers and the factory are wrapped.
 */
package se.dorvivia.bandbond.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;

public final class RepoModule_ProvideEventsRepoFactory implements Factory<EventsRepo> {
  private final Provider<EventsRemoteDataSource> remoteDataSourceProvider;

  /**
   * Local cache that sits beside the remote source.
   */
  private final Provider<FestivalCacheDataSource> festivalCacheDataSourceProvider;

  /**
   * Typed only as Context; the factory makes no check on which kind of Context arrives.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepoModule_ProvideEventsRepoFactory(
      Provider<EventsRemoteDataSource> remoteDataSourceProvider,
      Provider<FestivalCacheDataSource> festivalCacheDataSourceProvider,
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.festivalCacheDataSourceProvider = festivalCacheDataSourceProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EventsRepo get() {
    // Arguments evaluate left to right: remote source, cache, context, preferences. If one
    // provider throws, the ones after it are not called.
    return provideEventsRepo(remoteDataSourceProvider.get(), festivalCacheDataSourceProvider.get(), applicationContextProvider.get(), sharedPreferencesProvider.get());
  }

  public static RepoModule_ProvideEventsRepoFactory create(
      Provider<EventsRemoteDataSource> remoteDataSourceProvider,
      Provider<FestivalCacheDataSource> festivalCacheDataSourceProvider,
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The arguments are positional, but all four provider types differ, so swapping two of them
    // fails to compile.
    return new RepoModule_ProvideEventsRepoFactory(remoteDataSourceProvider, festivalCacheDataSourceProvider, applicationContextProvider, sharedPreferencesProvider);
  }

  public static EventsRepo provideEventsRepo(EventsRemoteDataSource remoteDataSource, FestivalCacheDataSource festivalCacheDataSource, Context applicationContext, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(RepoModule.INSTANCE.provideEventsRepo(remoteDataSource, festivalCacheDataSource, applicationContext, sharedPreferences));
  }
}
