/*
 * Builds the navigation actions that leave the landing page, in the style generated by the
 * Navigation Safe Args plugin. Actions without arguments wrap only an action id in
 * ActionOnlyNavDirections. The feed action uses a private data class that packs its arguments into
 * a Bundle. Global actions defined in the main graph are forwarded to MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.login.landingpage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class LandingPageFragmentDirections private constructor() {
  /**
   * Defaults are used when the caller leaves out arguments, so the Bundle always holds both keys.
   */
  private data class ActionLandingPageFragmentToNavigationMyFeed(
    public val updateFeed: Boolean = false,
    public val eventId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_landingPageFragment_to_navigation_my_feed

    /**
     * Builds a new Bundle on each access. The key strings must match the argument names the
     * destination reads, or it falls back to its own defaults.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("updateFeed", this.updateFeed)
        result.putLong("eventId", this.eventId)
        return result
      }
  }

  public companion object {
    public fun actionLandingPageFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landingPageFragment_to_loginFragment)

    public fun actionLandingPageFragmentToOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landingPageFragment_to_onBoardingFragment)

    public fun actionLandingPageFragmentToNavigationMyFeed(updateFeed: Boolean = false,
        eventId: Long = -1L): NavDirections = ActionLandingPageFragmentToNavigationMyFeed(updateFeed,
        eventId)

    public fun actionLandingPageFragmentToOnBoardingFestivalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landingPageFragment_to_onBoardingFestivalFragment)

    /**
     * Forwarded so callers can reach graph-wide actions through this class too.
     */
    public fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    public fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
