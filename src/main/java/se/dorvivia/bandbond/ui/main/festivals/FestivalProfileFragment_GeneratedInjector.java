/*
 * Declares the single method through which a FestivalProfileFragment receives its injected
 * dependencies.
 */
package se.dorvivia.bandbond.ui.main.festivals;

public interface FestivalProfileFragment_GeneratedInjector {
  void injectFestivalProfileFragment(FestivalProfileFragment festivalProfileFragment);
}
