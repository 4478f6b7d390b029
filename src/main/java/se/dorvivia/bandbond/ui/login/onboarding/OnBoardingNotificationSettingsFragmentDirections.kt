/*
 * Builds the navigation actions for leaving the onboarding notification settings screen: one local
 * action to the feed that carries two arguments in a Bundle, and two global actions handed off to
 * MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.login.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

/**
 * The private constructor means callers only use the companion factories.
 */
class OnBoardingNotificationSettingsFragmentDirections private constructor() {
  /**
   * The defaults are updateFeed false and eventId -1L, so a call with no arguments puts false and
   * -1 into the bundle.
   */
  private data class ActionOnBoardingNotificationSettingsFragmentToNavigationMyFeed(
    val updateFeed: Boolean = false,
    val eventId: Long = -1L,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_onBoardingNotificationSettingsFragment_to_navigation_my_feed

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, with keys that must match the argument names the
        // destination reads.
        val result = Bundle()
        result.putBoolean("updateFeed", this.updateFeed)
        result.putLong("eventId", this.eventId)
        return result
      }
  }

  companion object {
    fun actionOnBoardingNotificationSettingsFragmentToNavigationMyFeed(updateFeed: Boolean =
        false, eventId: Long = -1L): NavDirections =
        ActionOnBoardingNotificationSettingsFragmentToNavigationMyFeed(updateFeed, eventId)

    /**
     * Global actions are delegated, so they behave the same as from any other screen.
     */
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
