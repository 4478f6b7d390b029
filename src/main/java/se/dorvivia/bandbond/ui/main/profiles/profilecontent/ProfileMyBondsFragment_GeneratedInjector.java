/*
 * Declares the one method that injects into a given ProfileMyBondsFragment.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent;

public interface ProfileMyBondsFragment_GeneratedInjector {
  void injectProfileMyBondsFragment(ProfileMyBondsFragment profileMyBondsFragment);
}
