/*
 * Exposes this fragment's navigation actions by delegating each one to the matching global action
 * in MobileNavigationDirections, so both paths yield the same NavDirections.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class RemoveAccountFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
