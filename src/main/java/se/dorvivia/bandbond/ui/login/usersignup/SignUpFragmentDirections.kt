/*
 * Builds the NavDirections that move out of the sign-up screen, each pairing an action id with a
 * Bundle of its arguments. Callers go through the companion factories. The two actions that carry
 * arguments are private data classes, so only those factories create them. The onboarding action
 * uses ActionOnlyNavDirections, and the global actions defer to MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.login.usersignup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

/**
 * The private constructor leaves the class as a holder for its companion factories.
 */
class SignUpFragmentDirections private constructor() {
    private data class ActionSignUpFragmentToNavigationMyFeed(
        val updateFeed: Boolean = false,
        val eventId: Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.action_signUpFragment_to_navigation_my_feed

        /**
         * Builds a new Bundle on each read, so with the defaults it holds updateFeed=false and
         * eventId=-1.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("updateFeed", this.updateFeed)
                result.putLong("eventId", this.eventId)
                return result
            }
    }

    private data class ActionSignUpFragmentToPersonalProfileFragment(
        val newActivities: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_signUpFragment_to_personalProfileFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("newActivities", this.newActivities)
                return result
            }
    }

    companion object {
        /**
         * Its defaults match the data class defaults, so calling it with no arguments sends false
         * and -1L.
         */
        fun actionSignUpFragmentToNavigationMyFeed(updateFeed: Boolean = false, eventId: Long =
                -1L): NavDirections =
                ActionSignUpFragmentToNavigationMyFeed(updateFeed, eventId)

        fun actionSignUpFragmentToPersonalProfileFragment(newActivities: Boolean = false):
                NavDirections = ActionSignUpFragmentToPersonalProfileFragment(newActivities)

        fun actionSignUpFragmentToOnBoardingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_signUpFragment_to_onBoardingFragment)

        /**
         * These delegate to the shared graph's directions, so both global destinations are also
         * reachable from here.
         */
        fun actionGlobalLandingPageFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalLandingPageFragment()

        fun festivalProfileFragment2(festivalId: Long): NavDirections =
            MobileNavigationDirections.festivalProfileFragment2(festivalId)
    }
}
