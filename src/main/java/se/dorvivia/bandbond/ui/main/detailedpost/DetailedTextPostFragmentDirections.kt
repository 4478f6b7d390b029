/*
 * Supplies the navigation actions that lead away from the detailed text post screen. The companion
 * functions are the only way in, since the outer constructor is private. One builds a private
 * NavDirections that holds the profile list arguments and turns them into a Bundle only when
 * arguments is read. The other hands off to the app-wide landing page action.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel.DisplayState

class DetailedTextPostFragmentDirections private constructor() {
    /**
     * Each id defaults to -1 and profileType to null, so callers only have to give type.
     */
    private data class ActionDetailedTextPostFragmentToShallowProfileListFragment(
        val commentId: Long = -1,
        val type: DisplayState,
        val postId: Long = -1,
        val profileId: Long = -1,
        val profileType: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_detailedTextPostFragment_to_shallowProfileListFragment
        /**
         * Builds a new Bundle on every read and writes all five keys, including a null profileType
         * and ids left at -1.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("commentId", this.commentId)
                // Parcelable wins over Serializable when DisplayState implements both.
                if (Parcelable::class.java.isAssignableFrom(DisplayState::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DisplayState::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DisplayState::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putLong("postId", this.postId)
                result.putLong("profileId", this.profileId)
                result.putString("profileType", this.profileType)
                return result
            }
    }

    companion object {
        fun actionDetailedTextPostFragmentToShallowProfileListFragment(
            commentId: Long = -1,
            type: DisplayState,
            postId: Long = -1,
            profileId: Long = -1,
            profileType: String? = null,

            ): NavDirections = ActionDetailedTextPostFragmentToShallowProfileListFragment(
            commentId = commentId,
            type = type,
            postId = postId,
            profileId = profileId,
            profileType = profileType
        )

        /**
         * Returns the same directions object that the shared navigation graph class builds.
         */
        fun actionGlobalLandingPageFragment(): NavDirections = MobileNavigationDirections.actionGlobalLandingPageFragment()
    }
}
