/*
 * Declares the single method through which a FestivalsFragment receives its injected dependencies.
 */
package se.dorvivia.bandbond.ui.main.festivals;

public interface FestivalsFragment_GeneratedInjector {
  void injectFestivalsFragment(FestivalsFragment festivalsFragment);
}
