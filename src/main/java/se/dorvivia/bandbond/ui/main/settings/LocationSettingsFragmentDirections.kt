/*
 * Gives the location settings screen the same two global actions, the landing page and a festival
 * profile by id, each forwarded to MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.settings

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class LocationSettingsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
