/*
 * Declares the method that injects dependencies into a given SignInFragment instance.
 */
package se.dorvivia.bandbond.ui.login.usersignin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
