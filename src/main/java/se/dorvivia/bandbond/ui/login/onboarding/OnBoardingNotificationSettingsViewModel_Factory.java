/*
 * Builds OnBoardingNotificationSettingsViewModel instances for Dagger from one AuthRepo, one
 * PersonalProfileRepo and one ProfileRepo, taken from stored providers each time get is called.
 * The static create wraps the three providers in a new factory. newInstance calls the view-model
 * constructor directly, so get and callers that already hold repositories share one construction
 * path. The providers are only read inside get, so building the factory fetches no repository.
 */
package se.dorvivia.bandbond.ui.login.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class OnBoardingNotificationSettingsViewModel_Factory implements Factory<OnBoardingNotificationSettingsViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  public OnBoardingNotificationSettingsViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public OnBoardingNotificationSettingsViewModel get() {
    // Each call asks every provider again, so whether repositories are shared depends on how those
    // providers are scoped; the argument order must match the constructor: auth, personal profile,
    // then profile.
    return newInstance(authRepoProvider.get(), personalProfileRepoProvider.get(), profileRepoProvider.get());
  }

  public static OnBoardingNotificationSettingsViewModel_Factory create(
      Provider<AuthRepo> authRepoProvider, Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    return new OnBoardingNotificationSettingsViewModel_Factory(authRepoProvider, personalProfileRepoProvider, profileRepoProvider);
  }

  /**
   * Usable without providers when the repositories are already at hand; it adds no checks, so the
   * values go to the constructor unchanged.
   */
  public static OnBoardingNotificationSettingsViewModel newInstance(AuthRepo authRepo,
      PersonalProfileRepo personalProfileRepo, ProfileRepo profileRepo) {
    return new OnBoardingNotificationSettingsViewModel(authRepo, personalProfileRepo, profileRepo);
  }
}
