/*
 * Builds EditDescriptionViewModel objects from a provider of PersonalProfileRepo. get() obtains a
 * repo from the provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory instance.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class EditDescriptionViewModel_Factory implements Factory<EditDescriptionViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public EditDescriptionViewModel_Factory(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public EditDescriptionViewModel get() {
    // Each call produces a new view model. Whether the repo is shared is up to the provider.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static EditDescriptionViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new EditDescriptionViewModel_Factory(personalProfileRepoProvider);
  }

  public static EditDescriptionViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new EditDescriptionViewModel(personalProfileRepo);
  }
}
