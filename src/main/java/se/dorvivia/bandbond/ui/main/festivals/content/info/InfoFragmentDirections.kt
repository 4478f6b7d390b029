/*
 * Exposes navigation actions reachable from the info screen, each delegating to
 * MobileNavigationDirections with the same arguments; the private constructor leaves the companion
 * functions as the only entry points.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.info

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class InfoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
