/*
 * Exposes two global navigation actions to this fragment by delegating to
 * MobileNavigationDirections; the private constructor leaves only the companion functions usable.
 */
package se.dorvivia.bandbond.ui.main.settings

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class AboutBandbondFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
