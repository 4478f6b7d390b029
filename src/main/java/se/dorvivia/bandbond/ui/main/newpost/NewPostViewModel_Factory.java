/*
 * Builds NewPostViewModel instances for Dagger in two steps. First, four providers feed the
 * constructor through newInstance. Then the NewPostStorage provider's value is written into the
 * new instance's newPostStorage field through NewPostViewModel_MembersInjector. create and the
 * constructor only store the five providers, so every lookup happens in get, on each call.
 */
package se.dorvivia.bandbond.ui.main.newpost;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class NewPostViewModel_Factory implements Factory<NewPostViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<NewPostStorage> newPostStorageProvider;

  public NewPostViewModel_Factory(Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<NewPostStorage> newPostStorageProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.newPostStorageProvider = newPostStorageProvider;
  }

  @Override
  public NewPostViewModel get() {
    // newInstance takes no NewPostStorage, so the object returned here has not yet received
    // newPostStorage from this factory.
    NewPostViewModel instance = newInstance(personalProfileRepoProvider.get(), sharedPreferencesProvider.get(), feedRepoProvider.get(), authRepoProvider.get());
    // Field injection runs after the constructor, so the constructor cannot see the injected
    // newPostStorage. Without this line the field would keep whatever the constructor left in it.
    NewPostViewModel_MembersInjector.injectNewPostStorage(instance, newPostStorageProvider.get());
    return instance;
  }

  public static NewPostViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<NewPostStorage> newPostStorageProvider) {
    return new NewPostViewModel_Factory(personalProfileRepoProvider, sharedPreferencesProvider, feedRepoProvider, authRepoProvider, newPostStorageProvider);
  }

  /**
   * Calls the constructor only. A caller using newInstance directly must set newPostStorage
   * itself, for example with NewPostViewModel_MembersInjector.injectNewPostStorage.
   */
  public static NewPostViewModel newInstance(PersonalProfileRepo personalProfileRepo,
      SharedPreferences sharedPreferences, FeedRepo feedRepo, AuthRepo authRepo) {
    return new NewPostViewModel(personalProfileRepo, sharedPreferences, feedRepo, authRepo);
  }
}
