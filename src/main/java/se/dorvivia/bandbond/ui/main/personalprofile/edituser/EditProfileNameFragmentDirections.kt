/*
 * Exposes the two global navigation actions for this fragment by delegating to
 * MobileNavigationDirections; the private constructor leaves the companion functions as the only
 * entry point.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class EditProfileNameFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
