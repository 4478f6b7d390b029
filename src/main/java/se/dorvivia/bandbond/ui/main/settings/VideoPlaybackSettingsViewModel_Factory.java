/*
 * Dagger factory that builds a VideoPlaybackSettingsViewModel from a PersonalProfileRepo. Each
 * get() resolves the repository from its provider and passes it to newInstance, so each call
 * yields a separate view model instance.
 */
package se.dorvivia.bandbond.ui.main.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;

public final class VideoPlaybackSettingsViewModel_Factory implements Factory<VideoPlaybackSettingsViewModel> {
  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public VideoPlaybackSettingsViewModel_Factory(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public VideoPlaybackSettingsViewModel get() {
    // The provider's scoping decides whether successive view models share one repository or each
    // receive their own.
    return newInstance(personalProfileRepoProvider.get());
  }

  public static VideoPlaybackSettingsViewModel_Factory create(
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new VideoPlaybackSettingsViewModel_Factory(personalProfileRepoProvider);
  }

  public static VideoPlaybackSettingsViewModel newInstance(
      PersonalProfileRepo personalProfileRepo) {
    return new VideoPlaybackSettingsViewModel(personalProfileRepo);
  }
}
