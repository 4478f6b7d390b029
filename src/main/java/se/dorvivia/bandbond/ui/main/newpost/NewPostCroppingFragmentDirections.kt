/*
 * Exposes the global navigation actions to the landing page and to a festival profile by
 * delegating to MobileNavigationDirections; the private constructor prevents instances.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class NewPostCroppingFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLandingPageFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalLandingPageFragment()

        /**
         * festivalId is passed through unchanged.
         */
        fun festivalProfileFragment2(festivalId: Long): NavDirections =
                MobileNavigationDirections.festivalProfileFragment2(festivalId)
    }
}
