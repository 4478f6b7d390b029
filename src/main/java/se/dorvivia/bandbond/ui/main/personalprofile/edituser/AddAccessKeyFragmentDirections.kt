/*
 * Navigation actions offered from the access key screen, each delegating to
 * MobileNavigationDirections; the private constructor leaves only the companion functions usable.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class AddAccessKeyFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
