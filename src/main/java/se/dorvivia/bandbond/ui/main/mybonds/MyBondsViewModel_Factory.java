/*
 * Builds MyBondsViewModel objects for Dagger: get() asks the held provider for a ProfileRepo and
 * hands it to newInstance, which calls the constructor directly, so no view model is reused
 * between calls.
 */
package se.dorvivia.bandbond.ui.main.mybonds;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class MyBondsViewModel_Factory implements Factory<MyBondsViewModel> {
  /**
   * Queried once per get(), so whether MyBondsViewModel objects share one ProfileRepo depends on
   * that binding's scope.
   */
  private final Provider<ProfileRepo> profileRepoProvider;

  public MyBondsViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public MyBondsViewModel get() {
    return newInstance(profileRepoProvider.get());
  }

  public static MyBondsViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider) {
    return new MyBondsViewModel_Factory(profileRepoProvider);
  }

  public static MyBondsViewModel newInstance(ProfileRepo profileRepo) {
    return new MyBondsViewModel(profileRepo);
  }
}
