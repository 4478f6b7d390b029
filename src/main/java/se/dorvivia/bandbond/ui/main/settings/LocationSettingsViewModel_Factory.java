/*
 * Dagger factory that builds a LocationSettingsViewModel from a SearchRepo and a
 * PersonalProfileRepo. Nothing is resolved at construction: each get() pulls both repositories
 * from their providers and hands them to newInstance, so every call produces a distinct view
 * model.
 */
package se.dorvivia.bandbond.ui.main.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo;

public final class LocationSettingsViewModel_Factory implements Factory<LocationSettingsViewModel> {
  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<PersonalProfileRepo> personalProfileRepoProvider;

  public LocationSettingsViewModel_Factory(Provider<SearchRepo> searchRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    this.searchRepoProvider = searchRepoProvider;
    this.personalProfileRepoProvider = personalProfileRepoProvider;
  }

  @Override
  public LocationSettingsViewModel get() {
    // The argument order must match the view model constructor, with the search repo first and the
    // personal profile repo second; the providers' scoping decides whether repositories are shared
    // between instances.
    return newInstance(searchRepoProvider.get(), personalProfileRepoProvider.get());
  }

  public static LocationSettingsViewModel_Factory create(Provider<SearchRepo> searchRepoProvider,
      Provider<PersonalProfileRepo> personalProfileRepoProvider) {
    return new LocationSettingsViewModel_Factory(searchRepoProvider, personalProfileRepoProvider);
  }

  public static LocationSettingsViewModel newInstance(SearchRepo searchRepo,
      PersonalProfileRepo personalProfileRepo) {
    return new LocationSettingsViewModel(searchRepo, personalProfileRepo);
  }
}
