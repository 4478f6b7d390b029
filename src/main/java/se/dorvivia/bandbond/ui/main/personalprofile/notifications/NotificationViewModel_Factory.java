/*
 * Builds NotificationViewModel instances for Dagger. create wraps a PersonalProfileRepo provider,
 * and each get call asks that provider for a repository and passes it to newInstance, which runs
 * the constructor.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public NotificationViewModel_Factory(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The provider is queried on every get, so whether view models share a repository depends on
    // that provider's scope.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new NotificationViewModel_Factory(personalProfileRepoProvider);
  }

  public static NotificationViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new NotificationViewModel(personalProfileRepo);
  }
}
