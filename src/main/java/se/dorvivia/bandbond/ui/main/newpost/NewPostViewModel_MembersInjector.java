/*
 * Fills the newPostStorage field of an already constructed NewPostViewModel. injectMembers takes
 * one value from the stored provider and hands it to the static injectNewPostStorage.
 * NewPostViewModel_Factory.get calls that static method directly, so both paths set the field the
 * same way.
 */
package se.dorvivia.bandbond.ui.main.newpost;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostViewModel_MembersInjector implements MembersInjector<NewPostViewModel> {
  private final Provider<NewPostStorage> newPostStorageProvider;

  public NewPostViewModel_MembersInjector(Provider<NewPostStorage> newPostStorageProvider) {
    this.newPostStorageProvider = newPostStorageProvider;
  }

  public static MembersInjector<NewPostViewModel> create(
      Provider<NewPostStorage> newPostStorageProvider) {
    return new NewPostViewModel_MembersInjector(newPostStorageProvider);
  }

  @Override
  public void injectMembers(NewPostViewModel instance) {
    injectNewPostStorage(instance, newPostStorageProvider.get());
  }

  public static void injectNewPostStorage(NewPostViewModel instance,
      NewPostStorage newPostStorage) {
    // The field is assigned directly from another class, so it cannot be private in
    // NewPostViewModel.
    instance.newPostStorage = newPostStorage;
  }
}
