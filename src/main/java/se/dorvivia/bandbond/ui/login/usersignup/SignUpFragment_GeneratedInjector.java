/*
 * Declares one method that performs member injection into an existing SignUpFragment.
 */
package se.dorvivia.bandbond.ui.login.usersignup;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
