/*
 * Exposes two global navigation actions for this screen. Each one delegates to
 * MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

/**
 * The private constructor means the actions are reached only through the companion object.
 */
class EditEmailFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLandingPageFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalLandingPageFragment()

        fun festivalProfileFragment2(festivalId: Long): NavDirections =
            MobileNavigationDirections.festivalProfileFragment2(festivalId)
    }
}
