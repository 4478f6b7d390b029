/*
 * Builds ProfileActivityViewModel instances for Dagger. create wraps an ActivitiesRepo provider,
 * and each get call asks that provider for a repository and passes it to newInstance, which runs
 * the constructor.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo;

public final class ProfileActivityViewModel_Factory implements Factory<ProfileActivityViewModel> {
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public ProfileActivityViewModel_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public ProfileActivityViewModel get() {
    // The provider is queried on every get, so repository sharing depends on that provider's
    // scope.
    return newInstance(activitiesRepoProvider.get());
  }

  public static ProfileActivityViewModel_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new ProfileActivityViewModel_Factory(activitiesRepoProvider);
  }

  public static ProfileActivityViewModel newInstance(ActivitiesRepo activitiesRepo) {
    return new ProfileActivityViewModel(activitiesRepo);
  }
}
