/*
 * Builds NavDirections for the actions that leave the sign-in screen. Actions with arguments use
 * private data classes, each of which packs its fields into a Bundle under fixed keys. The
 * argument-less action uses ActionOnlyNavDirections. The global actions delegate to
 * MobileNavigationDirections. Because the constructor is private, callers use only the companion
 * factories.
 */
package se.dorvivia.bandbond.ui.login.usersignin

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class SignInFragmentDirections private constructor() {
  /**
   * A null email is still written under the "email" key.
   */
  private data class ActionSignInFragmentToSignUpFragment(
    public val email: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signInFragment_to_signUpFragment

    /**
     * Each read builds a new Bundle from the current fields.
     */
    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  /**
   * If the caller omits them, updateFeed is false and eventId is -1L. Both values are always
   * written to the bundle.
   */
  private data class ActionSignInFragmentToNavigationMyFeed(
    public val updateFeed: Boolean = false,
    public val eventId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signInFragment_to_navigation_my_feed

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        result.putBoolean("updateFeed", this.updateFeed)
        result.putLong("eventId", this.eventId)
        return result
      }
  }

  /**
   * newActivities defaults to false and is stored under the "newActivities" key.
   */
  private data class ActionSignInFragmentToPersonalProfileFragment(
    public val newActivities: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signInFragment_to_personalProfileFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        result.putBoolean("newActivities", this.newActivities)
        return result
      }
  }

  /**
   * Each factory's default arguments match the defaults of the data class it builds.
   */
  public companion object {
    @CheckResult
    public fun actionSignInFragmentToOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_onBoardingFragment)

    @CheckResult
    public fun actionSignInFragmentToSignUpFragment(email: String? = null): NavDirections =
        ActionSignInFragmentToSignUpFragment(email)

    @CheckResult
    public fun actionSignInFragmentToNavigationMyFeed(updateFeed: Boolean = false,
        eventId: Long = -1L): NavDirections = ActionSignInFragmentToNavigationMyFeed(updateFeed,
        eventId)

    @CheckResult
    public fun actionSignInFragmentToPersonalProfileFragment(newActivities: Boolean = false):
        NavDirections = ActionSignInFragmentToPersonalProfileFragment(newActivities)

    /**
     * These are global actions, so the factories hand back what MobileNavigationDirections builds.
     */
    @CheckResult
    public fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    /**
     * festivalId is passed through unchanged.
     */
    @CheckResult
    public fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
