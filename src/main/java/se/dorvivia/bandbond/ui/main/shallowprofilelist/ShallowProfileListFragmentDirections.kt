/*
 * Builds the navigation actions that leave the shallow profile list. The band, artist and user
 * profile actions each pair an action resource id with a Bundle holding one Long id, keyed by its
 * parameter name. The last two factories pass through to MobileNavigationDirections unchanged. The
 * constructor is private, so callers reach the actions only through the companion functions.
 */
package se.dorvivia.bandbond.ui.main.shallowprofilelist

import android.os.Bundle
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class ShallowProfileListFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same bandId compare equal.
   */
  private data class ActionShallowProfileListFragmentToBandProfileFragment(
    val bandId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_shallowProfileListFragment_to_bandProfileFragment

    /**
     * The getter builds a new Bundle on every read, so changes made by a caller to one returned
     * Bundle never reach the next.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("bandId", this.bandId)
      return result
    }
  }

  private data class ActionShallowProfileListFragmentToArtistProfileFragment(
    val artistId: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_shallowProfileListFragment_to_artistProfileFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("artistId", this.artistId)
      return result
    }
  }

  private data class ActionShallowProfileListFragmentToUserProfileFragment(
    val userId: Long
  ) : NavDirections {
    /**
     * The target's argument must be named "userId" to match the key written below.
     */
    override val actionId: Int = R.id.action_shallowProfileListFragment_to_userProfileFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("userId", this.userId)
      return result
    }
  }

  companion object {
    fun actionShallowProfileListFragmentToBandProfileFragment(bandId: Long): NavDirections =
        ActionShallowProfileListFragmentToBandProfileFragment(bandId)

    fun actionShallowProfileListFragmentToArtistProfileFragment(artistId: Long): NavDirections =
        ActionShallowProfileListFragmentToArtistProfileFragment(artistId)

    fun actionShallowProfileListFragmentToUserProfileFragment(userId: Long): NavDirections =
        ActionShallowProfileListFragmentToUserProfileFragment(userId)

    /**
     * Delegates to the global action, so this screen shares that action's id and arguments.
     */
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
