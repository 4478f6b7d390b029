/*
 * Supplies BandProfileViewModel instances to Dagger from three repository providers. create stores
 * the profile, personal-profile and feed providers, and get pulls one value from each and hands
 * them to newInstance, which calls the constructor.
 */
package se.dorvivia.bandbond.ui.main.profiles.bandprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;

public final class BandProfileViewModel_Factory implements Factory<BandProfileViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  public BandProfileViewModel_Factory(Provider<ProfileRepo> profileRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<FeedRepo> feedRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public BandProfileViewModel get() {
    // Every get resolves all three providers again, in constructor-parameter order, so any sharing
    // of repositories follows the providers' scopes.
    return newInstance(profileRepoProvider.get(), personalProfileRepoProvider.get(), feedRepoProvider.get());
  }

  /**
   * Static entry point that only calls the constructor with the same three providers.
   */
  public static BandProfileViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider,
      Provider<FeedRepo> feedRepoProvider) {
    return new BandProfileViewModel_Factory(profileRepoProvider, personalProfileRepoProvider, feedRepoProvider);
  }

  /**
   * Static, so code that already holds the repositories can build the view model without any
   * provider.
   */
  public static BandProfileViewModel newInstance(ProfileRepo profileRepo,
      PersonalProfileRepo personalProfileRepo, FeedRepo feedRepo) {
    return new BandProfileViewModel(profileRepo, personalProfileRepo, feedRepo);
  }
}
