/*
 * Builds ProfileAboutViewModel instances for Dagger. create wraps a PersonalProfileRepo provider,
 * and each get call asks that provider for a repository and passes it to newInstance, which runs
 * the constructor.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class ProfileAboutViewModel_Factory implements Factory<ProfileAboutViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public ProfileAboutViewModel_Factory(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public ProfileAboutViewModel get() {
    // The provider is queried on every get, so whether view models share a repository depends on
    // that provider's scope.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static ProfileAboutViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new ProfileAboutViewModel_Factory(personalProfileRepoProvider);
  }

  public static ProfileAboutViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new ProfileAboutViewModel(personalProfileRepo);
  }
}
