/*
 * Declares the single method through which a LineupDetailFragment receives its injected
 * dependencies.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup;

public interface LineupDetailFragment_GeneratedInjector {
  void injectLineupDetailFragment(LineupDetailFragment lineupDetailFragment);
}
