/*
 * Builds SignUpViewModel instances for Dagger from four repository providers. The providers are
 * captured once at construction. Every get() call resolves each provider and passes the four
 * repositories, in constructor order, to newInstance, which calls the ViewModel constructor
 * directly. The public constructor and create are interchangeable ways to build the factory.
 */
package se.dorvivia.bandbond.ui.login.usersignup;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Held for the factory's lifetime; get() asks it for a repository on every call rather than
   * caching the result.
   */
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<EventsRepo> eventsRepoProvider;

  public SignUpViewModel_Factory(Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<ProfileRepo> profileRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Providers are queried left to right, so a provider that throws stops construction before the
    // later providers are touched.
    return newInstance(personalProfileRepoProvider.get(), authRepoProvider.get(), profileRepoProvider.get(), eventsRepoProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<ProfileRepo> profileRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    return new SignUpViewModel_Factory(personalProfileRepoProvider, authRepoProvider, profileRepoProvider, eventsRepoProvider);
  }

  public static SignUpViewModel newInstance(PersonalProfileRepo personalProfileRepo,
      AuthRepo authRepo, ProfileRepo profileRepo, EventsRepo eventsRepo) {
    return new SignUpViewModel(personalProfileRepo, authRepo, profileRepo, eventsRepo);
  }
}
