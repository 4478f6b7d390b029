/*
 * Exposes the two navigation actions that can be reached from the artist profile, each delegating
 * to MobileNavigationDirections. The private constructor allows access only through the companion.
 */
package se.dorvivia.bandbond.ui.main.profiles.artistprofile

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class ArtistProfileFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
