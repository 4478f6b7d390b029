/*
 * Builds MainActivityViewModel instances for Dagger from six providers: the personal profile,
 * profile, activities, feed and events repos, plus SharedPreferences. The constructor and create
 * only store the providers without calling them. get resolves all six when it is called and passes
 * them to newInstance, which calls the view model constructor. Code that already holds the
 * dependencies can call newInstance directly and skip the providers.
 */
package se.dorvivia.bandbond.ui;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Providers are stored instead of resolved values, so dependencies are obtained when a view
   * model is built, not when this factory is created.
   */
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<EventsRepo> eventsRepoProvider;

  public MainActivityViewModel_Factory(
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActivitiesRepo> activitiesRepoProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.activitiesRepoProvider = activitiesRepoProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Providers are resolved left to right in constructor order. Every parameter has a distinct
    // type, so a misordered argument fails to compile instead of binding the wrong object. Each
    // call returns a new view model.
    return newInstance(personalProfileRepoProvider.get(), profileRepoProvider.get(), sharedPreferencesProvider.get(), activitiesRepoProvider.get(), feedRepoProvider.get(), eventsRepoProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ProfileRepo> profileRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActivitiesRepo> activitiesRepoProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    // Does the same as calling the constructor and adds no checking or caching.
    return new MainActivityViewModel_Factory(personalProfileRepoProvider, profileRepoProvider, sharedPreferencesProvider, activitiesRepoProvider, feedRepoProvider, eventsRepoProvider);
  }

  public static MainActivityViewModel newInstance(PersonalProfileRepo personalProfileRepo,
      ProfileRepo profileRepo, SharedPreferences sharedPreferences,
      ActivitiesRepo activitiesRepo, FeedRepo feedRepo, EventsRepo eventsRepo) {
    // Unlike the provides-method factory, this path has no null check, so any null argument
    // reaches the constructor unchanged.
    return new MainActivityViewModel(personalProfileRepo, profileRepo, sharedPreferences, activitiesRepo, feedRepo, eventsRepo);
  }
}
