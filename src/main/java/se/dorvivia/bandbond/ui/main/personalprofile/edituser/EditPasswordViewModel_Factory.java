/*
 * Builds EditPasswordViewModel objects from a provider of PersonalProfileRepo. get() pulls a repo
 * from the provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class EditPasswordViewModel_Factory implements Factory<EditPasswordViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public EditPasswordViewModel_Factory(Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public EditPasswordViewModel get() {
    // Every call constructs a new view model. Whether the repo is shared depends on the provider.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static EditPasswordViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new EditPasswordViewModel_Factory(personalProfileRepoProvider);
  }

  public static EditPasswordViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new EditPasswordViewModel(personalProfileRepo);
  }
}
