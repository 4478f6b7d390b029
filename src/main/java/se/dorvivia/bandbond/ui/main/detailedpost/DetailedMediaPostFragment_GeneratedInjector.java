/*
 * Declares the member-injection method a Dagger component implements for
 * DetailedMediaPostFragment.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

public interface DetailedMediaPostFragment_GeneratedInjector {
  void injectDetailedMediaPostFragment(DetailedMediaPostFragment detailedMediaPostFragment);
}
