/*
 * Groups the navigation actions available from the edit-user screen as companion functions. The
 * private constructor prevents instances. Four actions wrap a screen-specific action id in
 * ActionOnlyNavDirections, which carries no arguments. The last two delegate to the app-wide
 * MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class EditUserFragmentDirections private constructor() {
  companion object {
    fun actionEditUserFragmentToSecurityFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editUserFragment_to_securityFragment)

    fun actionEditUserFragmentToEditEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editUserFragment_to_editEmailFragment)

    fun actionEditUserFragmentToEditProfileNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editUserFragment_to_editProfileNameFragment)

    fun actionEditUserFragmentToRemoveAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editUserFragment_to_removeAccountFragment)

    fun actionGlobalLandingPageFragment(): NavDirections = MobileNavigationDirections.actionGlobalLandingPageFragment()

    /**
     * festivalId is passed unchanged to the shared factory, which builds the argument-carrying
     * directions.
     */
    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
