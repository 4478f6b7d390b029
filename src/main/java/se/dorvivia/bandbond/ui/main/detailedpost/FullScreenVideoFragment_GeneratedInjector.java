/*
 * Declares a single method through which a FullScreenVideoFragment receives its dependencies.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

public interface FullScreenVideoFragment_GeneratedInjector {
  void injectFullScreenVideoFragment(FullScreenVideoFragment fullScreenVideoFragment);
}
