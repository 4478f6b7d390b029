/*
 * Offers the global action to the landing page by delegating to MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.web

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class WebFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLandingPageFragment(): NavDirections = MobileNavigationDirections.actionGlobalLandingPageFragment()
    }
}
