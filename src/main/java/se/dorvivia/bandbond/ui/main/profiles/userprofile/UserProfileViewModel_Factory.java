/*
 * Dagger factory that builds a UserProfileViewModel from a ProfileRepo and a FeedRepo. Each
 * repository is pulled from its Provider only when get() runs, so every call yields a new view
 * model wired to whatever instances those providers hand out at that moment.
 */
package se.dorvivia.bandbond.ui.main.profiles.userprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  public UserProfileViewModel_Factory(Provider<ProfileRepo> profileRepoProvider,
      Provider<FeedRepo> feedRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Both providers are asked on every call, profile repo first; their own scoping decides
    // whether repositories are shared between view models.
    return newInstance(profileRepoProvider.get(), feedRepoProvider.get());
  }

  public static UserProfileViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider,
      Provider<FeedRepo> feedRepoProvider) {
    return new UserProfileViewModel_Factory(profileRepoProvider, feedRepoProvider);
  }

  public static UserProfileViewModel newInstance(ProfileRepo profileRepo, FeedRepo feedRepo) {
    return new UserProfileViewModel(profileRepo, feedRepo);
  }
}
