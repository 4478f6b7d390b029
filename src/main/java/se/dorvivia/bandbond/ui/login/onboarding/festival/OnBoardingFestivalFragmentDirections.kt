/*
 * Supplies NavDirections for each navigation action leaving the festival onboarding screen, made
 * through the companion object because the outer constructor is private. The action to the my-feed
 * destination carries updateFeed and eventId, which default to false and -1, and packs them into a
 * Bundle under keys that match the parameter names. The onboarding action carries no arguments,
 * and the landing-page and festival-profile actions pass through to MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.login.onboarding.festival

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class OnBoardingFestivalFragmentDirections private constructor() {
  private data class ActionOnBoardingFestivalFragmentToNavigationMyFeed(
    public val updateFeed: Boolean = false,
    public val eventId: Long = -1
  ) : NavDirections {
    public override val actionId: Int =
        se.dorvivia.bandbond.R.id.action_onBoardingFestivalFragment_to_navigation_my_feed

    /**
     * A new Bundle is built on each read, so changes a caller makes to one Bundle do not carry
     * into later reads.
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
    public fun actionOnBoardingFestivalFragmentToOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(se.dorvivia.bandbond.R.id.action_onBoardingFestivalFragment_to_onBoardingFragment)

    public fun actionOnBoardingFestivalFragmentToNavigationMyFeed(
      updateFeed: Boolean = false,
      eventId: Long = -1
    ): NavDirections = ActionOnBoardingFestivalFragmentToNavigationMyFeed(updateFeed, eventId)

    public fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    public fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
