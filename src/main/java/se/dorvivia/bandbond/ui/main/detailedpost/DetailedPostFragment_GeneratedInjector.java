/*
 * Declares the members-injection entry point for a DetailedPostFragment instance.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

public interface DetailedPostFragment_GeneratedInjector {
  void injectDetailedPostFragment(DetailedPostFragment detailedPostFragment);
}
