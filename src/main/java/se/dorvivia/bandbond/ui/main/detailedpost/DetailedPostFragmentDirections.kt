/*
 * Supplies the navigation actions that leave the detailed post screen. One local action goes to
 * the shallow profile list and carries its arguments in a private NavDirections implementation.
 * Two global actions are delegated to MobileNavigationDirections. Callers only ever receive the
 * NavDirections interface.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel

class DetailedPostFragmentDirections private constructor() {
    /**
     * Only type is required; the ids default to -1 and profileType defaults to null.
     */
    private data class ActionDetailedPostFragmentToShallowProfileListFragment(
        val type: ShallowProfileListViewModel.DisplayState,
        val commentId: Long = -1L,
        val postId: Long = -1L,
        val profileId: Long = -1L,
        val profileType: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_detailedPostFragment_to_shallowProfileListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("commentId", this.commentId)
                if (Parcelable::class.java.isAssignableFrom(ShallowProfileListViewModel.DisplayState::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShallowProfileListViewModel.DisplayState::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(ShallowProfileListViewModel.DisplayState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("postId", this.postId)
                result.putLong("profileId", this.profileId)
                // A null profileType is stored as a null string entry rather than omitted, so the
                // key is always present.
                result.putString("profileType", this.profileType)
                return result
            }
    }

    companion object {
        fun actionDetailedPostFragmentToShallowProfileListFragment(type: ShallowProfileListViewModel.DisplayState,
                commentId: Long = -1L, postId: Long = -1L, profileId: Long = -1L,
                profileType: String? = null): NavDirections =
                ActionDetailedPostFragmentToShallowProfileListFragment(type, commentId, postId, profileId, profileType)

        /**
         * Both global actions pass straight through to MobileNavigationDirections, which decides
         * their action ids and arguments.
         */
        fun actionGlobalLandingPageFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalLandingPageFragment()

        fun festivalProfileFragment2(festivalId: Long): NavDirections =
                MobileNavigationDirections.festivalProfileFragment2(festivalId)
    }
}
