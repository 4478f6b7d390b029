/*
 * Builds AddAccessKeyViewModel objects from a provider of PersonalProfileRepo. get() fetches a
 * repo from the provider and passes it to newInstance, which runs the constructor. The static
 * create wraps a provider in a new factory.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class AddAccessKeyViewModel_Factory implements Factory<AddAccessKeyViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public AddAccessKeyViewModel_Factory(Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public AddAccessKeyViewModel get() {
    // Every call constructs a new view model. Whether the repo is shared depends on the provider.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static AddAccessKeyViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new AddAccessKeyViewModel_Factory(personalProfileRepoProvider);
  }

  public static AddAccessKeyViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new AddAccessKeyViewModel(personalProfileRepo);
  }
}
