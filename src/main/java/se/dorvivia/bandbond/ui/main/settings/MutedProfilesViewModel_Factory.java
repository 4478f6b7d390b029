/*
 * Dagger factory that builds a MutedProfilesViewModel from a single ProfileRepo. The repository is
 * pulled from its provider on each get() call, so every call creates a new view model.
 */
package se.dorvivia.bandbond.ui.main.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class MutedProfilesViewModel_Factory implements Factory<MutedProfilesViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public MutedProfilesViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public MutedProfilesViewModel get() {
    // Resolving the provider here, not in the constructor, defers creation of the repository until
    // a view model is actually requested.
    return newInstance(profileRepoProvider.get());
  }

  public static MutedProfilesViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider) {
    return new MutedProfilesViewModel_Factory(profileRepoProvider);
  }

  public static MutedProfilesViewModel newInstance(ProfileRepo profileRepo) {
    return new MutedProfilesViewModel(profileRepo);
  }
}
