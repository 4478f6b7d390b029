/*
 * Declares the method Dagger uses to inject dependencies into an ExclusiveVideoContentFragment.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

public interface ExclusiveVideoContentFragment_GeneratedInjector {
  void injectExclusiveVideoContentFragment(
      ExclusiveVideoContentFragment exclusiveVideoContentFragment);
}
