/*
 * Builds a ProfilePlaylistViewModel for Dagger with no dependencies. Since there is nothing to
 * hold, create() returns one shared factory, built by InstanceHolder on first use.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

import dagger.internal.Factory;

public final class ProfilePlaylistViewModel_Factory implements Factory<ProfilePlaylistViewModel> {
  @Override
  public ProfilePlaylistViewModel get() {
    // Each get() still makes a new ViewModel; only the factory is shared.
    return newInstance();
  }

  public static ProfilePlaylistViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfilePlaylistViewModel newInstance() {
    return new ProfilePlaylistViewModel();
  }

  private static final class InstanceHolder {
    private static final ProfilePlaylistViewModel_Factory INSTANCE = new ProfilePlaylistViewModel_Factory();
  }
}
