/*
 * Declares the one method that injects an ExploreFeedFragment's members.
 */
package se.dorvivia.bandbond.ui.main.explore;

public interface ExploreFeedFragment_GeneratedInjector {
  void injectExploreFeedFragment(ExploreFeedFragment exploreFeedFragment);
}
