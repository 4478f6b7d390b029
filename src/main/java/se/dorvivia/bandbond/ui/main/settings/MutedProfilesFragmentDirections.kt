/*
 * Forwards the landing page and festival profile global actions for the muted profiles screen to
 * MobileNavigationDirections; no instances can be made.
 */
package se.dorvivia.bandbond.ui.main.settings

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class MutedProfilesFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
