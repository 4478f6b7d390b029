/*
 * Declares the single method that injects dependencies into a given OnBoardingFragment instance.
 */
package se.dorvivia.bandbond.ui.login.onboarding;

public interface OnBoardingFragment_GeneratedInjector {
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
