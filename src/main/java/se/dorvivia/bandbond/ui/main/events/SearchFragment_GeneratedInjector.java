/*
 * Declares the method Dagger uses to inject dependencies into a SearchFragment.
 */
package se.dorvivia.bandbond.ui.main.events;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
