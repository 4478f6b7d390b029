/*
 * Builds ExclusiveViewModel instances for Dagger from a FeedRepo provider and a
 * PersonalProfileRepo provider. create stores both providers in a new factory. get reads both
 * providers on every call, in that order, and passes the results to newInstance, which calls the
 * constructor directly. The constructor only stores the providers, so no repo is created until get
 * runs.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class ExclusiveViewModel_Factory implements Factory<ExclusiveViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public ExclusiveViewModel_Factory(Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public ExclusiveViewModel get() {
    // No view model is cached here, so each call returns a new one. Whether the repos it receives
    // are shared depends on their own providers.
    return newInstance(feedRepoProvider.get(), personalProfileRepoProvider.get());
  }

  public static ExclusiveViewModel_Factory create(Provider<FeedRepo> feedRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new ExclusiveViewModel_Factory(feedRepoProvider, personalProfileRepoProvider);
  }

  public static ExclusiveViewModel newInstance(FeedRepo feedRepo,
      PersonalProfileRepo personalProfileRepo) {
    return new ExclusiveViewModel(feedRepo, personalProfileRepo);
  }
}
