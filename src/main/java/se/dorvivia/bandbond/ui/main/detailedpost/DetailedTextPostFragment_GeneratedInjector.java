/*
 * Declares the member-injection method a Dagger component implements for DetailedTextPostFragment.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

public interface DetailedTextPostFragment_GeneratedInjector {
  void injectDetailedTextPostFragment(DetailedTextPostFragment detailedTextPostFragment);
}
