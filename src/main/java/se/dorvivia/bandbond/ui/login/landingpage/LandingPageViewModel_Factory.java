/*
 * Creates LandingPageViewModel objects for Dagger, each from a PersonalProfileRepo taken from the
 * stored provider at the moment get is called. newInstance holds the only constructor call and can
 * be used directly when a repo is already at hand.
 */
package se.dorvivia.bandbond.ui.login.landingpage;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class LandingPageViewModel_Factory implements Factory<LandingPageViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public LandingPageViewModel_Factory(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public LandingPageViewModel get() {
    // Builds a new view model on every call. Whether the repo is shared between view models
    // depends on what the provider returns.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static LandingPageViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new LandingPageViewModel_Factory(personalProfileRepoProvider);
  }

  public static LandingPageViewModel newInstance(PersonalProfileRepo personalProfileRepo) {
    return new LandingPageViewModel(personalProfileRepo);
  }
}
