/*
 * Declares the method that injects dependencies into a given OnBoardingFestivalFragment instance.
 */
package se.dorvivia.bandbond.ui.login.onboarding.festival;

public interface OnBoardingFestivalFragment_GeneratedInjector {
  void injectOnBoardingFestivalFragment(OnBoardingFestivalFragment onBoardingFestivalFragment);
}
