/*
 * Supplies the band profile screen's navigation actions by forwarding each call to the shared
 * global directions, which build the NavDirections objects.
 */
package se.dorvivia.bandbond.ui.main.profiles.bandprofile

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class BandProfileFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    /**
     * The festival id is passed through unchanged as the destination argument.
     */
    public fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
