/*
 * Holds the navigation actions that lead away from the detailed media post screen. A companion
 * factory builds a private NavDirections record. Each time its arguments getter is read, it turns
 * the record's fields into a new Bundle, keyed by argument name, and actionId names the action to
 * run. The global landing-page action is passed on to MobileNavigationDirections. The private
 * constructor leaves the companion as the only way in.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel

class DetailedMediaPostFragmentDirections private constructor() {
    /**
     * The id fields default to -1L and profileType to null; only type has no default and must
     * always be given.
     */
    private data class ActionDetailedMediaPostFragmentToShallowProfileListFragment(
        val commentId: Long = -1L,
        val type: ShallowProfileListViewModel.DisplayState,
        val postId: Long = -1L,
        val profileId: Long = -1L,
        val profileType: String? = null
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putLong("commentId", this.commentId)
            // type is stored as Parcelable if its class implements Parcelable, otherwise as
            // Serializable; any other class makes reading arguments throw
            // UnsupportedOperationException.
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
            // putString accepts the null default, so the "profileType" key is present even when no
            // profile type was set.
            result.putString("profileType", this.profileType)
            return result
        }

        override val actionId: Int = R.id.action_detailedMediaPostFragment_to_shallowProfileListFragment
    }

    companion object {
        /**
         * Example: passing only type yields a Bundle with commentId, postId and profileId all -1
         * and profileType null.
         */
        fun actionDetailedMediaPostFragmentToShallowProfileListFragment(
            commentId: Long = -1L,
            type: ShallowProfileListViewModel.DisplayState,
            postId: Long = -1L,
            profileId: Long = -1L,
            profileType: String? = null
        ): NavDirections = ActionDetailedMediaPostFragmentToShallowProfileListFragment(
                commentId = commentId, type = type, postId = postId, profileId = profileId,
                profileType = profileType)

        fun actionGlobalLandingPageFragment(): NavDirections = MobileNavigationDirections.actionGlobalLandingPageFragment()
    }
}
