/*
 * Lists the navigation actions available from this screen. Each one delegates to
 * MobileNavigationDirections with the same arguments, and the private constructor leaves only the
 * companion functions usable.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class EditDescriptionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
