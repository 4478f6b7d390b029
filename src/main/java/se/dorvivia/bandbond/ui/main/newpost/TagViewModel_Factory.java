/*
 * Builds TagViewModel instances for Dagger. get constructs the view model from the profile, search
 * and events repositories via newInstance. It then sets the postStorage field from the
 * NewPostStorage provider through TagViewModel_MembersInjector. NewPostViewModel_Factory obtains a
 * NewPostStorage the same way, so whether the two view models share one storage object depends on
 * that binding's scope.
 */
package se.dorvivia.bandbond.ui.main.newpost;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo;

public final class TagViewModel_Factory implements Factory<TagViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<EventsRepo> eventsRepoProvider;

  private final Provider<NewPostStorage> postStorageProvider;

  public TagViewModel_Factory(Provider<ProfileRepo> profileRepoProvider,
      Provider<SearchRepo> searchRepoProvider, Provider<EventsRepo> eventsRepoProvider,
      Provider<NewPostStorage> postStorageProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.eventsRepoProvider = eventsRepoProvider;
    this.postStorageProvider = postStorageProvider;
  }

  @Override
  public TagViewModel get() {
    TagViewModel instance = newInstance(profileRepoProvider.get(), searchRepoProvider.get(), eventsRepoProvider.get());
    // This runs after construction, so postStorage has not been injected while the TagViewModel
    // constructor runs.
    TagViewModel_MembersInjector.injectPostStorage(instance, postStorageProvider.get());
    return instance;
  }

  public static TagViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider,
      Provider<SearchRepo> searchRepoProvider, Provider<EventsRepo> eventsRepoProvider,
      Provider<NewPostStorage> postStorageProvider) {
    return new TagViewModel_Factory(profileRepoProvider, searchRepoProvider, eventsRepoProvider, postStorageProvider);
  }

  /**
   * Calls the constructor only. postStorage is not injected here unless the caller sets it.
   */
  public static TagViewModel newInstance(ProfileRepo profileRepo, SearchRepo searchRepo,
      EventsRepo eventsRepo) {
    return new TagViewModel(profileRepo, searchRepo, eventsRepo);
  }
}
