/*
 * Declares the one method that injects an ExploreOthersFragment's members.
 */
package se.dorvivia.bandbond.ui.main.explore;

public interface ExploreOthersFragment_GeneratedInjector {
  void injectExploreOthersFragment(ExploreOthersFragment exploreOthersFragment);
}
