/*
 * Declares the method Dagger uses to inject dependencies into an ExclusiveFragment.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

public interface ExclusiveFragment_GeneratedInjector {
  void injectExclusiveFragment(ExclusiveFragment exclusiveFragment);
}
