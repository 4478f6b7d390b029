/*
 * Fills the postStorage field of an already constructed TagViewModel. injectMembers takes one
 * value from the stored provider and passes it to the static injectPostStorage, which
 * TagViewModel_Factory.get also calls directly.
 */
package se.dorvivia.bandbond.ui.main.newpost;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagViewModel_MembersInjector implements MembersInjector<TagViewModel> {
  private final Provider<NewPostStorage> postStorageProvider;

  public TagViewModel_MembersInjector(Provider<NewPostStorage> postStorageProvider) {
    this.postStorageProvider = postStorageProvider;
  }

  public static MembersInjector<TagViewModel> create(
      Provider<NewPostStorage> postStorageProvider) {
    return new TagViewModel_MembersInjector(postStorageProvider);
  }

  @Override
  public void injectMembers(TagViewModel instance) {
    injectPostStorage(instance, postStorageProvider.get());
  }

  public static void injectPostStorage(TagViewModel instance, NewPostStorage postStorage) {
    // The field is assigned directly from another class, so it cannot be private in TagViewModel.
    instance.postStorage = postStorage;
  }
}
