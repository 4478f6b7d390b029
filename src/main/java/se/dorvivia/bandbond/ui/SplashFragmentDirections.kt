/*
 * Builds NavDirections for the actions that leave the splash screen. The feed action packs its two
 * arguments into a Bundle, the landing-page action carries none, and the global actions are
 * delegated to MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToNavigationMyFeed(
    val updateFeed: Boolean = false,
    val eventId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashFragment_to_navigation_my_feed

    /**
     * A new Bundle is built on every read, keyed by the argument names "updateFeed" and "eventId".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("updateFeed", this.updateFeed)
      result.putLong("eventId", this.eventId)
      return result
    }
  }

  companion object {
    fun actionSplashFragmentToLandingPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_landingPageFragment)

    /**
     * The defaults match the data class, so a call with no arguments yields updateFeed false and
     * eventId -1.
     */
    fun actionSplashFragmentToNavigationMyFeed(updateFeed: Boolean = false, eventId: Long = -1L):
        NavDirections = ActionSplashFragmentToNavigationMyFeed(updateFeed, eventId)

    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
