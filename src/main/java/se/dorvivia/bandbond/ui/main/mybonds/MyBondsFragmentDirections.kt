/*
 * Builds the navigation requests that leave this screen. Each companion function returns a
 * NavDirections that pairs an action id with an argument Bundle. The three profile actions carry
 * one Long id, the add-bonds action carries none, and two targets are delegated to the shared
 * MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.mybonds

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class MyBondsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same bandId compare equal, because data class equality
   * uses only the constructor properties.
   */
  private data class ActionMyBondsFragmentToBandProfileFragment(
    val bandId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_myBondsFragment_to_bandProfileFragment

    /**
     * A new Bundle is built on each read, so a caller changing one returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("bandId", this.bandId)
        return result
      }
  }

  private data class ActionMyBondsFragmentToUserProfileFragment(
    val userId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_myBondsFragment_to_userProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  private data class ActionMyBondsFragmentToArtistProfileFragment(
    val artistId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_myBondsFragment_to_artistProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("artistId", this.artistId)
        return result
      }
  }

  companion object {
    /**
     * This action takes no argument, so the directions carry only the action id.
     */
    public fun actionMyBondsFragmentToAddBondsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myBondsFragment_to_addBondsFragment)

    public fun actionMyBondsFragmentToBandProfileFragment(bandId: Long): NavDirections =
        ActionMyBondsFragmentToBandProfileFragment(bandId)

    public fun actionMyBondsFragmentToUserProfileFragment(userId: Long): NavDirections =
        ActionMyBondsFragmentToUserProfileFragment(userId)

    /**
     * Delegates to the shared directions, so this screen reuses the app-wide action.
     */
    public fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    public fun actionMyBondsFragmentToArtistProfileFragment(artistId: Long): NavDirections =
        ActionMyBondsFragmentToArtistProfileFragment(artistId)

    public fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
