/*
 * Gives this screen navigation actions that only delegate to the shared global directions: the
 * landing page, and a festival profile chosen by its id.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.navigation.NavDirections

import se.dorvivia.bandbond.MobileNavigationDirections

class SearchFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
