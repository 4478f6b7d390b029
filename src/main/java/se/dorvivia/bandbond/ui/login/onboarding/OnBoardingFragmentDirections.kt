/*
 * Builds the navigation actions that leave the onboarding screen. The action to notification
 * settings packs the picked band ids and two flags into a Bundle under fixed keys. The other two
 * functions only forward global actions from MobileNavigationDirections. The class has a private
 * constructor, so callers use only the companion functions.
 */
package se.dorvivia.bandbond.ui.login.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class OnBoardingFragmentDirections private constructor() {
  /**
   * Kept private so callers see only NavDirections. Data class equality on the LongArray field
   * compares array identity, not contents.
   */
  private data class ActionOnBoardingFragmentToOnBoardingNotificationSettingsFragment(
    public val bandList: LongArray,
    public val checkAddMembers: Boolean = true,
    public val checkAddTags: Boolean = true
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onBoardingFragment_to_onBoardingNotificationSettingsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLongArray("bandList", this.bandList)
        result.putBoolean("checkAddMembers", this.checkAddMembers)
        result.putBoolean("checkAddTags", this.checkAddTags)
        return result
      }
  }

  public companion object {
    /**
     * Both flags default to true when omitted; the onboarding fragment always passes them from its
     * checkboxes.
     */
    public fun actionOnBoardingFragmentToOnBoardingNotificationSettingsFragment(
      bandList: LongArray,
      checkAddMembers: Boolean = true,
      checkAddTags: Boolean = true
    ): NavDirections = ActionOnBoardingFragmentToOnBoardingNotificationSettingsFragment(bandList,
        checkAddMembers, checkAddTags)

    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
