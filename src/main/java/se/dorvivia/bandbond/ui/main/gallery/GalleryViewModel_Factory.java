/*
 * Produces GalleryViewModel objects for Dagger: get() pulls a PersonalProfileRepo from the stored
 * provider and passes it to newInstance, which calls the constructor directly, so every call
 * returns a fresh view model.
 */
package se.dorvivia.bandbond.ui.main.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  /**
   * Read on each get() call, so whether gallery view models share one PersonalProfileRepo depends
   * only on how that repo is scoped.
   */
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public GalleryViewModel_Factory(Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public GalleryViewModel get() {
    return newInstance(personalProfileRepoProvider.get());
  }

  public static GalleryViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new GalleryViewModel_Factory(personalProfileRepoProvider);
  }

  public static GalleryViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new GalleryViewModel(personalProfileRepo);
  }
}
