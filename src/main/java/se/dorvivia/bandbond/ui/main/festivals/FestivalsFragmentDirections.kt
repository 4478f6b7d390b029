/*
 * Builds NavDirections for leaving the festivals screen; the class cannot be instantiated and is
 * used only through its companion factories. The local action puts festivalId into its bundle
 * under the same key that FestivalProfileFragmentArgs reads, while the two global actions are
 * taken from MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.festivals

import android.os.Bundle
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class FestivalsFragmentDirections private constructor() {
    private data class ActionFestivalsFragmentToFestivalProfileFragment(
        val festivalId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_festivalsFragment_to_festivalProfileFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("festivalId", this.festivalId)
                return result
            }
    }

    companion object {
        fun actionFestivalsFragmentToFestivalProfileFragment(festivalId: Long): NavDirections =
                ActionFestivalsFragmentToFestivalProfileFragment(festivalId)

        fun actionGlobalLandingPageFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalLandingPageFragment()

        fun festivalProfileFragment2(festivalId: Long): NavDirections =
                MobileNavigationDirections.festivalProfileFragment2(festivalId)
    }
}
