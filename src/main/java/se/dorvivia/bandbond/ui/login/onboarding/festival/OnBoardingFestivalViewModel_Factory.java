/*
 * Creates OnBoardingFestivalViewModel objects for Dagger from three stored providers: an AuthRepo,
 * an EventsRepo and a PersonalProfileRepo. get pulls one value from each provider and passes them
 * to newInstance, which calls the constructor. create is the static way to build the factory from
 * providers, and nothing is fetched until get runs.
 */
package se.dorvivia.bandbond.ui.login.onboarding.festival;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class OnBoardingFestivalViewModel_Factory implements Factory<OnBoardingFestivalViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<EventsRepo> eventsRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public OnBoardingFestivalViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<EventsRepo> eventsRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.eventsRepoProvider = eventsRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public OnBoardingFestivalViewModel get() {
    // Arguments follow the constructor's order of auth, then events, then personal profile; each
    // call queries every provider again, so sharing depends on their scoping.
    return newInstance(authRepoProvider.get(), eventsRepoProvider.get(), personalProfileRepoProvider.get());
  }

  public static OnBoardingFestivalViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<EventsRepo> eventsRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new OnBoardingFestivalViewModel_Factory(authRepoProvider, eventsRepoProvider, personalProfileRepoProvider);
  }

  /**
   * Lets callers that already hold the repositories build the view model without providers, and
   * passes the values through unchanged.
   */
  public static OnBoardingFestivalViewModel newInstance(AuthRepo authRepo, EventsRepo eventsRepo,
      PersonalProfileRepo personalProfileRepo) {
    return new OnBoardingFestivalViewModel(authRepo, eventsRepo, personalProfileRepo);
  }
}
