/*
 * Lets a component fill in the dependencies of an already created DetailedEventFragment.
 */
package se.dorvivia.bandbond.ui.main.events;

public interface DetailedEventFragment_GeneratedInjector {
  void injectDetailedEventFragment(DetailedEventFragment detailedEventFragment);
}
