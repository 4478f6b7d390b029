/*
 * Exposes the exclusive screen's navigation actions by forwarding each to the same-named global
 * action; the private constructor leaves only the companion functions usable.
 */
package se.dorvivia.bandbond.ui.main.exclusive

import androidx.navigation.NavDirections

import se.dorvivia.bandbond.MobileNavigationDirections

class ExclusiveFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
