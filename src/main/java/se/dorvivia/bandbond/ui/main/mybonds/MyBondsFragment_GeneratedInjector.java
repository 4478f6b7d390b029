/*
 * Declares one call that injects dependencies into a given MyBondsFragment.
 */
package se.dorvivia.bandbond.ui.main.mybonds;

public interface MyBondsFragment_GeneratedInjector {
  void injectMyBondsFragment(MyBondsFragment myBondsFragment);
}
