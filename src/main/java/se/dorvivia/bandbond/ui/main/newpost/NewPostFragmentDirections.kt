/*
 * Builds the NavDirections for each navigation action that leaves the new-post screen. Each action
 * pairs an action id from R with a Bundle of its arguments, and that Bundle is rebuilt on every
 * read of arguments. Two factories delegate to MobileNavigationDirections for global actions, and
 * the gallery action carries no arguments. Object arguments (state, mediaModel) are written as
 * Parcelable or Serializable according to what their class implements, and reading arguments
 * throws UnsupportedOperationException if it implements neither.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class NewPostFragmentDirections private constructor() {
    companion object {
        fun actionNewPostFragmentToTagFragment(
            state: TagViewModel.State,
            bands: LongArray,
            from: String? = null
        ): NavDirections = ActionNewPostFragmentToTagFragment(state, bands, from)

        fun actionNewPostFragmentToGalleryFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_newPostFragment_to_galleryFragment)

        /**
         * Omitted arguments take the defaults false and -1L. Those values are still written into
         * the bundle, so the receiving screen always finds both keys.
         */
        fun actionNavigationNewPostToNavigationMyFeed(
            updateFeed: Boolean = false,
            eventId: Long = -1L
        ): NavDirections = ActionNavigationNewPostToNavigationMyFeed(updateFeed, eventId)

        fun actionNavigationNewPostToNewPostCroppingFragment(mediaModel: NewPostMediaModel):
                NavDirections = ActionNavigationNewPostToNewPostCroppingFragment(mediaModel)

        fun actionNavigationNewPostToDetailedEventFragment(
            eventId: Long,
            fromFestival: Boolean = false
        ): NavDirections = ActionNavigationNewPostToDetailedEventFragment(eventId, fromFestival)

        fun actionGlobalLandingPageFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalLandingPageFragment()

        fun festivalProfileFragment2(festivalId: Long): NavDirections =
                MobileNavigationDirections.festivalProfileFragment2(festivalId)
    }

    /**
     * Because bands is a LongArray, equals and hashCode for this data class compare the array by
     * identity, not by its elements.
     */
    private data class ActionNewPostFragmentToTagFragment(
        val state: TagViewModel.State,
        val bands: LongArray,
        val from: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_newPostFragment_to_tagFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a State implementing both goes
                // through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(TagViewModel.State::class.java)) {
                    result.putParcelable("state", this.state as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TagViewModel.State::class.java)) {
                    result.putSerializable("state", this.state as Serializable)
                } else {
                    // This fails only when arguments is read at navigation time, not when the
                    // action object is created.
                    throw UnsupportedOperationException(TagViewModel.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLongArray("bands", this.bands)
                // The key is written even when from is null, so the receiver reads null rather
                // than a missing argument.
                result.putString("from", this.from)
                return result
            }
    }

    private data class ActionNavigationNewPostToNavigationMyFeed(
        val updateFeed: Boolean = false,
        val eventId: Long = -1L
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_navigation_new_post_to_navigation_my_feed

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both values are primitives and are always written, including their defaults.
                result.putBoolean("updateFeed", this.updateFeed)
                result.putLong("eventId", this.eventId)
                return result
            }
    }

    private data class ActionNavigationNewPostToNewPostCroppingFragment(
        val mediaModel: NewPostMediaModel
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_navigation_new_post_to_newPostCroppingFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // As with state, the storage form is picked from the classes NewPostMediaModel
                // implements. mediaModel is non-null, so the cast on each branch only depends on
                // that class.
                if (Parcelable::class.java.isAssignableFrom(NewPostMediaModel::class.java)) {
                    result.putParcelable("mediaModel", this.mediaModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NewPostMediaModel::class.java)) {
                    result.putSerializable("mediaModel", this.mediaModel as Serializable)
                } else {
                    throw UnsupportedOperationException(NewPostMediaModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionNavigationNewPostToDetailedEventFragment(
        val eventId: Long,
        val fromFestival: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_navigation_new_post_to_detailedEventFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // eventId has no default here, so callers must supply it. fromFestival defaults to
                // false and is still put into the bundle.
                result.putLong("eventId", this.eventId)
                result.putBoolean("fromFestival", this.fromFestival)
                return result
            }
    }
}
