/*
 * Builds a FeedRepo from a single FeedRemoteDataSource by pulling it from its provider and handing
 * it to RepoModule.INSTANCE.provideFeedRepo. Unlike the other repo factories here, it takes no
 * SharedPreferences or cache.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;

public final class RepoModule_ProvideFeedRepoFactory implements Factory<FeedRepo> {
  private final Provider<FeedRemoteDataSource> remoteDataSourceProvider;

  public RepoModule_ProvideFeedRepoFactory(Provider<FeedRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public FeedRepo get() {
    // Each call requests the data source again; the factory keeps nothing.
    return provideFeedRepo(remoteDataSourceProvider.get());
  }

  public static RepoModule_ProvideFeedRepoFactory create(Provider<FeedRemoteDataSource> remoteDataSourceProvider) {
    return new RepoModule_ProvideFeedRepoFactory(remoteDataSourceProvider);
  }

  public static FeedRepo provideFeedRepo(FeedRemoteDataSource remoteDataSource) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepoModule.INSTANCE.provideFeedRepo(remoteDataSource));
  }
}
