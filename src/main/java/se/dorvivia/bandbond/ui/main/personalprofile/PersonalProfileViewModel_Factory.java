/*
 * Builds PersonalProfileViewModel objects from a provider of PersonalProfileRepo. get() asks the
 * provider for a repo on each call and hands it to newInstance, which calls the constructor.
 * create wraps a given provider in a new factory.
 */
package se.dorvivia.bandbond.ui.main.personalprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class PersonalProfileViewModel_Factory implements Factory<PersonalProfileViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public PersonalProfileViewModel_Factory(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public PersonalProfileViewModel get() {
    // Every call constructs a new view model. Whether the repo it receives is shared depends on
    // the provider.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static PersonalProfileViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new PersonalProfileViewModel_Factory(personalProfileRepoProvider);
  }

  public static PersonalProfileViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new PersonalProfileViewModel(personalProfileRepo);
  }
}
