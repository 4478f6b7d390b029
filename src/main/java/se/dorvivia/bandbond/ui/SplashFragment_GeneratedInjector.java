/*
 * Declares one injection method that takes a SplashFragment to receive its members.
 */
package se.dorvivia.bandbond.ui;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
