/*
 * Creates SignInViewModel objects for Dagger from providers of AuthRepo, PersonalProfileRepo and
 * EventsRepo kept in fields. get takes one value from each provider and passes them to
 * newInstance, which calls the constructor. create builds the factory from providers without
 * fetching anything.
 */
package se.dorvivia.bandbond.ui.login.usersignin;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<EventsRepo> eventsRepoProvider;

  public SignInViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public SignInViewModel get() {
    // The order here is auth, personal profile, then events, unlike the festival factory; it must
    // match the SignInViewModel constructor. Each call queries the providers anew.
    return newInstance(authRepoProvider.get(), personalProfileRepoProvider.get(), eventsRepoProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    return new SignInViewModel_Factory(authRepoProvider, personalProfileRepoProvider, eventsRepoProvider);
  }

  public static SignInViewModel newInstance(AuthRepo authRepo,
      PersonalProfileRepo personalProfileRepo, EventsRepo eventsRepo) {
    return new SignInViewModel(authRepo, personalProfileRepo, eventsRepo);
  }
}
