/*
 * Builds SplashViewModel instances for Dagger from providers of the auth, personal profile,
 * activities, feed and events repos, plus SharedPreferences. Construction only stores the six
 * providers. get resolves them when it is called and passes the results to newInstance, which
 * invokes the view model constructor. Code that already holds the dependencies can call
 * newInstance directly.
 */
package se.dorvivia.bandbond.ui;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo;
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Each dependency is held as a Provider so that it is looked up per build, not fixed when the
   * factory is created.
   */
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<EventsRepo> eventsRepoProvider;

  public SplashViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActivitiesRepo> activitiesRepoProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.activitiesRepoProvider = activitiesRepoProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call resolves all six providers again and builds a new view model. Argument order
    // follows the constructor, and the distinct parameter types make a swap a compile error.
    return newInstance(authRepoProvider.get(), personalProfileRepoProvider.get(), sharedPreferencesProvider.get(), activitiesRepoProvider.get(), feedRepoProvider.get(), eventsRepoProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActivitiesRepo> activitiesRepoProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    // Equivalent to the constructor; no validation or caching is added.
    return new SplashViewModel_Factory(authRepoProvider, personalProfileRepoProvider, sharedPreferencesProvider, activitiesRepoProvider, feedRepoProvider, eventsRepoProvider);
  }

  public static SplashViewModel newInstance(AuthRepo authRepo,
      PersonalProfileRepo personalProfileRepo, SharedPreferences sharedPreferences,
      ActivitiesRepo activitiesRepo, FeedRepo feedRepo, EventsRepo eventsRepo) {
    // Adding a dependency means changing this call, this signature, get, create, the constructor
    // and the fields together, keeping the same order.
    return new SplashViewModel(authRepo, personalProfileRepo, sharedPreferences, activitiesRepo, feedRepo, eventsRepo);
  }
}
