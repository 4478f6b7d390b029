/*
 * Builds EditUserViewModel objects from a provider of PersonalProfileRepo. get() fetches a repo
 * and passes it to newInstance, which calls the constructor. create wraps a provider in a new
 * factory.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class EditUserViewModel_Factory implements Factory<EditUserViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public EditUserViewModel_Factory(Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public EditUserViewModel get() {
    // Each call constructs a new view model. Whether the repo is shared depends on the provider.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static EditUserViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new EditUserViewModel_Factory(personalProfileRepoProvider);
  }

  public static EditUserViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new EditUserViewModel(personalProfileRepo);
  }
}
