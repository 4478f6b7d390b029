/*
 * Declares one method that injects dependencies into an existing AddBondsFragment.
 */
package se.dorvivia.bandbond.ui.main.addbonds;

public interface AddBondsFragment_GeneratedInjector {
  void injectAddBondsFragment(AddBondsFragment addBondsFragment);
}
