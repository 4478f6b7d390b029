/*
 * Builds an OnBoardingViewModel from a ProfileRepo taken from the stored provider on each get
 * call. create wraps a provider in a new factory, and newInstance calls the constructor directly.
 */
package se.dorvivia.bandbond.ui.login.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public OnBoardingViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // The provider is queried on every call, so whether the ProfileRepo is fresh or shared depends
    // on the provider's scope.
    return newInstance(profileRepoProvider.get());
  }

  public static OnBoardingViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider) {
    return new OnBoardingViewModel_Factory(profileRepoProvider);
  }

  public static OnBoardingViewModel newInstance(ProfileRepo profileRepo) {
    return new OnBoardingViewModel(profileRepo);
  }
}
