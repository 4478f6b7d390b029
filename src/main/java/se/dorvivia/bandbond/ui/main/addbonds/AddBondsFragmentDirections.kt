/*
 * Builds the navigation actions for this screen by delegating both to MobileNavigationDirections;
 * the private constructor leaves only the companion functions usable.
 */
package se.dorvivia.bandbond.ui.main.addbonds

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class AddBondsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
