/*
 * Offers this screen's navigation actions by delegating both to MobileNavigationDirections; the
 * private constructor leaves only the companion functions usable.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.navigation.NavDirections

import se.dorvivia.bandbond.MobileNavigationDirections

class TagFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections = MobileNavigationDirections.actionGlobalLandingPageFragment()
    fun festivalProfileFragment2(festivalId: Long): NavDirections = MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
