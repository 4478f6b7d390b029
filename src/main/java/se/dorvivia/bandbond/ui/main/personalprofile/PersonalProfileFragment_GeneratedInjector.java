/*
 * Declares the one method that injects dependencies into a PersonalProfileFragment.
 */
package se.dorvivia.bandbond.ui.main.personalprofile;

public interface PersonalProfileFragment_GeneratedInjector {
  void injectPersonalProfileFragment(PersonalProfileFragment personalProfileFragment);
}
