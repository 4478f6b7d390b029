/*
 * Builds the navigation actions for the app's global destinations: a plain jump to the landing
 * page and a festival profile that carries the festival's ID.
 */
package se.dorvivia.bandbond

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MobileNavigationDirections private constructor() {
    private data class FestivalProfileFragment2(
        val festivalId: Long
    ) : NavDirections {
        override val actionId = R.id.festivalProfileFragment2

        /**
         * A new Bundle is built on each read; the key "festivalId" must match the argument name
         * the destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("festivalId", this.festivalId)
            return result
        }
    }

    companion object {
        fun actionGlobalLandingPageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_landingPageFragment)

        fun festivalProfileFragment2(festivalId: Long): NavDirections =
            FestivalProfileFragment2(festivalId)
    }
}
