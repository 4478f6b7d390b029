/*
 * Forwards the user profile screen's navigation actions to the shared MobileNavigationDirections
 * and adds no logic; the private constructor leaves only the companion functions usable.
 */
package se.dorvivia.bandbond.ui.main.profiles.userprofile

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class UserProfileFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
