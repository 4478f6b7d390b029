/*
 * Builds the NavDirections for leaving the login prompt: a plain action to sign-in, a sign-up
 * action that carries an optional email in its argument bundle, and the two global actions passed
 * through from MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.loginprompt

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class LoginPromptFragmentDirections private constructor() {
  private data class ActionLoginPromptFragmentToSignUpFragment(
    val email: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginPromptFragment_to_signUpFragment

    /**
     * A new Bundle is built on each read and always contains the "email" key, whose value may be
     * null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    fun actionLoginPromptFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginPromptFragment_to_signInFragment)

    fun actionLoginPromptFragmentToSignUpFragment(email: String? = null): NavDirections =
        ActionLoginPromptFragmentToSignUpFragment(email)

    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
