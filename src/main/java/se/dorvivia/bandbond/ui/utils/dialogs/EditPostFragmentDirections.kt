/*
 * Builds the NavDirections that lead away from the edit-post screen. The action to the tag screen
 * packs state, bands and from into a Bundle under keys of the same names, with its own action id.
 * The landing-page and festival-profile directions only delegate to MobileNavigationDirections.
 * The private constructor leaves the companion functions as the only entry points.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.main.newpost.TagViewModel.State

class EditPostFragmentDirections private constructor() {
  /**
   * As a data class holding a LongArray, its equals and hashCode compare bands by array identity,
   * not by contents.
   */
  private data class ActionEditPostFragmentToTagFragment(
    val state: State,
    val bands: LongArray,
    val from: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_editPostFragment_to_tagFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // State is stored as Parcelable if it implements Parcelable, otherwise as Serializable; if
        // it implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(State::class.java)) {
          result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(State::class.java)) {
          result.putSerializable("state", this.state as Serializable)
        } else {
          throw UnsupportedOperationException(State::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLongArray("bands", this.bands)
        // When from is left at its null default, the key "from" is still written, holding null.
        result.putString("from", this.from)
        return result
      }
  }

  companion object {
    fun actionEditPostFragmentToTagFragment(
      state: State,
      bands: LongArray,
      from: String? = null
    ): NavDirections = ActionEditPostFragmentToTagFragment(state, bands, from)

    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
