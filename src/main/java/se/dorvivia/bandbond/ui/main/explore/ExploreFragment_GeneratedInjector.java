/*
 * Declares the member-injection method a Dagger component implements for ExploreFragment.
 */
package se.dorvivia.bandbond.ui.main.explore;

public interface ExploreFragment_GeneratedInjector {
  void injectExploreFragment(ExploreFragment exploreFragment);
}
