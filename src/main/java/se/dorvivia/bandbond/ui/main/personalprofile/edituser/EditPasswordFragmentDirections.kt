/*
 * Exposes this screen's two navigation actions, each delegating to MobileNavigationDirections: the
 * landing page, and a festival profile selected by festivalId.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class EditPasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
