/*
 * Fills the newPostStorage field of an existing MainActivity from a NewPostStorage provider.
 * injectMembers resolves the provider on each call and hands the result to the static
 * injectNewPostStorage, which writes the field directly. Because of that direct write, the field
 * must stay non-private and visible from this package.
 */
package se.dorvivia.bandbond.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dorvivia.bandbond.ui.main.newpost.NewPostStorage;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NewPostStorage> newPostStorageProvider;

  public MainActivity_MembersInjector(Provider<NewPostStorage> newPostStorageProvider) {
    this.newPostStorageProvider = newPostStorageProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NewPostStorage> newPostStorageProvider) {
    return new MainActivity_MembersInjector(newPostStorageProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectNewPostStorage(instance, newPostStorageProvider.get());
  }

  public static void injectNewPostStorage(MainActivity instance, NewPostStorage newPostStorage) {
    // Overwrites whatever the field already holds, so a second injection replaces the earlier
    // instance.
    instance.newPostStorage = newPostStorage;
  }
}
