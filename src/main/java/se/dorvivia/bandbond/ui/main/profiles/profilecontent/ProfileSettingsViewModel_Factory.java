/*
 * Builds a ProfileSettingsViewModel for Dagger from five repositories: AuthRepo,
 * PersonalProfileRepo, ActivitiesRepo, FeedRepo and EventsRepo. The constructor stores one
 * Provider for each repository. Each get() draws one instance from every provider and passes them
 * through newInstance to the ViewModel constructor in that fixed order. create and newInstance
 * offer the same two steps separately, one building the factory and one building the ViewModel
 * from repositories already in hand.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo;
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class ProfileSettingsViewModel_Factory implements Factory<ProfileSettingsViewModel> {
  /**
   * The five provider fields are final, set once in the constructor, and all five are read on
   * every get().
   */
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<EventsRepo> eventsRepoProvider;

  public ProfileSettingsViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ActivitiesRepo> activitiesRepoProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.activitiesRepoProvider = activitiesRepoProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public ProfileSettingsViewModel get() {
    // The providers are queried left to right in constructor order. If any provider throws, no
    // ViewModel is built. A change to the ViewModel constructor's parameters must be mirrored
    // here, in the fields, in create and in newInstance.
    return newInstance(authRepoProvider.get(), personalProfileRepoProvider.get(), activitiesRepoProvider.get(), feedRepoProvider.get(), eventsRepoProvider.get());
  }

  /**
   * Unlike the no-argument factories, this builds a new factory on every call, since each one
   * carries its own providers.
   */
  public static ProfileSettingsViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<ActivitiesRepo> activitiesRepoProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<EventsRepo> eventsRepoProvider) {
    return new ProfileSettingsViewModel_Factory(authRepoProvider, personalProfileRepoProvider, activitiesRepoProvider, feedRepoProvider, eventsRepoProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds the five repositories can build
   * the ViewModel directly.
   */
  public static ProfileSettingsViewModel newInstance(AuthRepo authRepo,
      PersonalProfileRepo personalProfileRepo, ActivitiesRepo activitiesRepo, FeedRepo feedRepo,
      EventsRepo eventsRepo) {
    return new ProfileSettingsViewModel(authRepo, personalProfileRepo, activitiesRepo, feedRepo, eventsRepo);
  }
}
