/*
 * Navigation actions available from the notification screen. Both delegate to the global actions
 * in MobileNavigationDirections, and one of them passes on a festival id.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.notifications

import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections

class NotificationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
