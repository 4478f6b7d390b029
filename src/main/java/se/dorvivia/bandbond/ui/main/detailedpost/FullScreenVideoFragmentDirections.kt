/*
 * Lists the navigation actions available from the full-screen video screen, each delegating to
 * MobileNavigationDirections, so destinations and argument handling are defined there.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class FullScreenVideoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
