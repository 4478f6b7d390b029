/*
 * Builds the NavDirections objects for navigation actions leaving the personal profile screen,
 * each pairing an R.id action id with the arguments its destination reads. Actions without
 * arguments use ActionOnlyNavDirections, while the sign-up, edit-user and edit-description actions
 * use private data classes that put one nullable string into a fresh Bundle. Two global actions
 * are forwarded to MobileNavigationDirections so callers can reach them through this class as
 * well. The class cannot be instantiated; callers use only the companion functions.
 */
package se.dorvivia.bandbond.ui.main.personalprofile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class PersonalProfileFragmentDirections private constructor() {
  private data class ActionPersonalProfileFragmentToSignUpFragment(
    val email: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_personalProfileFragment_to_signUpFragment

    /**
     * A new Bundle is built on each read, and a null email is stored as a null string under
     * "email" rather than left out, so the key is always present.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  /**
   * Unlike the sign-up action, profileType has no default, so callers must pass it explicitly,
   * though null is accepted.
   */
  private data class ActionPersonalProfileFragmentToEditUserFragment(
    val profileType: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_personalProfileFragment_to_editUserFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("profileType", this.profileType)
        return result
      }
  }

  private data class ActionPersonalProfileFragmentToEditDescriptionFragment(
    val description: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_personalProfileFragment_to_editDescriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("description", this.description)
        return result
      }
  }

  companion object {
    fun actionPersonalProfileFragmentToAddBondsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalProfileFragment_to_addBondsFragment)

    /**
     * email defaults to null, so this can be called with no arguments; the Bundle then still
     * carries the "email" key with a null value.
     */
    fun actionPersonalProfileFragmentToSignUpFragment(email: String? = null): NavDirections =
        ActionPersonalProfileFragmentToSignUpFragment(email)

    fun actionPersonalProfileFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalProfileFragment_to_signInFragment)

    fun actionPersonalProfileFragmentToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalProfileFragment_to_notificationFragment)

    fun actionPersonalProfileFragmentToEditUserFragment(profileType: String?): NavDirections =
        ActionPersonalProfileFragmentToEditUserFragment(profileType)

    fun actionPersonalProfileFragmentToEditDescriptionFragment(description: String?): NavDirections =
        ActionPersonalProfileFragmentToEditDescriptionFragment(description)

    fun actionPersonalProfileFragmentToAddAuthCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalProfileFragment_to_addAuthCodeFragment)

    fun actionPersonalProfileFragmentToAboutBandbondFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalProfileFragment_to_aboutBandbondFragment)

    fun actionPersonalProfileFragmentToVideoPlaybackSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalProfileFragment_to_videoPlaybackSettingsFragment)

    fun actionPersonalProfileFragmentToLocationSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalProfileFragment_to_locationSettingsFragment)

    fun actionPersonalProfileFragmentToMutedProfilesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalProfileFragment_to_mutedProfilesFragment)

    /**
     * Delegates to the global action, so this returns whatever MobileNavigationDirections builds.
     */
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    /**
     * festivalId is passed through unchanged to the global festival profile action.
     */
    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
