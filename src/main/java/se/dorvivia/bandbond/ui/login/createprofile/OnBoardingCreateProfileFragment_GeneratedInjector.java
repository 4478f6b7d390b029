/*
 * Declares the one method a Dagger component implements to inject an
 * OnBoardingCreateProfileFragment instance.
 */
package se.dorvivia.bandbond.ui.login.createprofile;

public interface OnBoardingCreateProfileFragment_GeneratedInjector {
  void injectOnBoardingCreateProfileFragment(OnBoardingCreateProfileFragment onBoardingCreateProfileFragment);
}
