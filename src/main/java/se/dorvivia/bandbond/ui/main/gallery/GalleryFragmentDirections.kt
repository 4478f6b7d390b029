/*
 * Provides the navigation directions that the gallery screen can use by delegating to the app-wide
 * MobileNavigationDirections, so both use the same global actions.
 */
package se.dorvivia.bandbond.ui.main.gallery

import androidx.navigation.NavDirections

import se.dorvivia.bandbond.MobileNavigationDirections

class GalleryFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
