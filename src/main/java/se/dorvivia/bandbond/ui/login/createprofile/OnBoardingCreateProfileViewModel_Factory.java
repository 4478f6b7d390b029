/*
 * Builds OnBoardingCreateProfileViewModel instances for Dagger from two repository providers. The
 * providers are stored at construction. Each get call asks both providers for an instance and
 * passes the results to newInstance. Whether view models end up sharing repositories therefore
 * depends on how those providers are scoped.
 */
package se.dorvivia.bandbond.ui.login.createprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class OnBoardingCreateProfileViewModel_Factory implements Factory<OnBoardingCreateProfileViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public OnBoardingCreateProfileViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public OnBoardingCreateProfileViewModel get() {
    // The argument order must match the view model constructor: the auth repository first, then
    // the personal profile repository.
    return newInstance(authRepoProvider.get(), personalProfileRepoProvider.get());
  }

  public static OnBoardingCreateProfileViewModel_Factory create(
      Provider<AuthRepo> authRepoProvider, Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new OnBoardingCreateProfileViewModel_Factory(authRepoProvider, personalProfileRepoProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the view model directly, without
   * going through the providers.
   */
  public static OnBoardingCreateProfileViewModel newInstance(AuthRepo authRepo,
      PersonalProfileRepo personalProfileRepo) {
    return new OnBoardingCreateProfileViewModel(authRepo, personalProfileRepo);
  }
}
