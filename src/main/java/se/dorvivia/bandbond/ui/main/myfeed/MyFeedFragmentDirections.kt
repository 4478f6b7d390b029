/*
 * Builds the navigation requests that leave the my-feed screen: each companion function wraps its
 * arguments in a private NavDirections value whose actionId names the destination action and whose
 * arguments getter packs the fields into a fresh Bundle under fixed string keys. Callers hand the
 * returned value to the navigation controller, which reads actionId and arguments, and the
 * receiving screen must read the same key names and types. Two functions forward to
 * MobileNavigationDirections instead of building their own value. No state is shared between
 * calls.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel.PostState
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel.PostState.DETAILS
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel

/**
 * The private constructor leaves the companion object as the only entry point, and the nested
 * classes are private, so callers see only the NavDirections interface.
 */
class MyFeedFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal fields compare equal and hash alike.
     */
    private data class ActionNavigationMyFeedToLikesListFragment(
        val type: ShallowProfileListViewModel.DisplayState,
        val commentId: Long = -1,
        val postId: Long = -1,
        val profileId: Long = -1,
        val profileType: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_my_feed_to_likesListFragment

        override val arguments: Bundle

            get() {
            // A new Bundle is built on every read of arguments, so changes to one returned Bundle
            // do not reach the next.
            val result = Bundle()
            result.putLong("commentId", this.commentId)
            // The declared class decides the put form at runtime: Parcelable wins if implemented,
            // otherwise Serializable; Kotlin enums extend java.lang.Enum, which implements
            // Serializable, so an enum that is not Parcelable always takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(ShallowProfileListViewModel.DisplayState::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShallowProfileListViewModel.DisplayState::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                // Reached only when DisplayState is neither Parcelable nor Serializable, in which
                // case reading arguments throws instead of returning a Bundle.
                throw UnsupportedOperationException(ShallowProfileListViewModel.DisplayState::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The -1 defaults are written like any other value, so when a caller omits postId or
            // profileId the receiver finds -1 under the key rather than a missing entry.
            result.putLong("postId", this.postId)
            result.putLong("profileId", this.profileId)
            // Bundle accepts a null string, so an omitted profileType is stored as a null entry
            // under its key.
            result.putString("profileType", this.profileType)
            return result
        }
    }

    private data class ActionNavigationMyFeedToArtistProfileFragment(
        val artistId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_my_feed_to_artistProfileFragment

        override val arguments: Bundle

            get() {
            val result = Bundle()
            // Only artistId is carried; for example artistId = 42 gives a Bundle with the single
            // long entry artistId = 42.
            result.putLong("artistId", this.artistId)
            return result
        }
    }

    private data class ActionNavigationMyFeedToBandPageFragment(
        val bandId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_my_feed_to_bandPageFragment

        override val arguments: Bundle

            get() {
            val result = Bundle()
            result.putLong("bandId", this.bandId)
            return result
        }
    }

    private data class ActionNavigationMyFeedToUserProfileFragment(
        val userId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_my_feed_to_userProfileFragment

        override val arguments: Bundle

            get() {
            val result = Bundle()
            result.putLong("userId", this.userId)
            return result
        }
    }

    /**
     * Every parameter has a default, so building it with no arguments yields postId -1, state
     * DETAILS, all five from flags false and commentId -1.
     */
    private data class ActionNavigationMyFeedToDetailedPostFragment(
        val postId: Long = -1,
        val detailedPostState: PostState = DETAILS,
        val fromExclusive: Boolean = false,
        val fromCommunity: Boolean = false,
        val fromMyFeed: Boolean = false,
        val fromFestivalLatest: Boolean = false,
        val fromFestivalFans: Boolean = false,
        val commentId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_my_feed_to_detailedPostFragment

        override val arguments: Bundle

            get() {
            val result = Bundle()
            result.putLong("postId", this.postId)
            // Same runtime Parcelable-then-Serializable choice as for DisplayState, but this
            // getter has no final throwing branch.
            if (Parcelable::class.java.isAssignableFrom(PostState::class.java)) {
                result.putParcelable("detailedPostState", this.detailedPostState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PostState::class.java)) {
                result.putSerializable("detailedPostState", this.detailedPostState as Serializable)
            }
            // Each from flag is its own boolean key, set exactly as passed; nothing here limits
            // how many are true at once.
            result.putBoolean("fromExclusive", this.fromExclusive)
            result.putBoolean("fromCommunity", this.fromCommunity)
            result.putBoolean("fromMyFeed", this.fromMyFeed)
            result.putBoolean("fromFestivalLatest", this.fromFestivalLatest)
            result.putBoolean("fromFestivalFans", this.fromFestivalFans)
            result.putLong("commentId", this.commentId)
            return result
        }
    }

    private data class ActionNavigationMyFeedToFestivalProfileFragment(
        val festivalId: Long
    ) : NavDirections {
        /**
         * festivalProfileFragment2 below takes the same kind of id but is built by
         * MobileNavigationDirections rather than by this action.
         */
        override val actionId: Int = R.id.action_navigation_my_feed_to_festivalProfileFragment

        override val arguments: Bundle

            get() {
            val result = Bundle()
            result.putLong("festivalId", this.festivalId)
            return result
        }
    }

    companion object {
        /**
         * Only type is required; the three ids default to -1 and profileType to null, and the
         * parameter order matches the constructor it calls positionally.
         */
        fun actionNavigationMyFeedToLikesListFragment(
            type: ShallowProfileListViewModel.DisplayState,
            commentId: Long = -1,
            postId: Long = -1,
            profileId: Long = -1,
            profileType: String? = null
        ): NavDirections =
                ActionNavigationMyFeedToLikesListFragment(type, commentId, postId, profileId,
                        profileType)

        fun actionNavigationMyFeedToArtistProfileFragment(artistId: Long): NavDirections =
                ActionNavigationMyFeedToArtistProfileFragment(artistId)

        fun actionNavigationMyFeedToBandPageFragment(bandId: Long): NavDirections =
                ActionNavigationMyFeedToBandPageFragment(bandId)

        fun actionNavigationMyFeedToUserProfileFragment(userId: Long): NavDirections =
                ActionNavigationMyFeedToUserProfileFragment(userId)

        /**
         * This action carries no arguments, so ActionOnlyNavDirections with just the action id
         * suffices and its arguments are an empty Bundle.
         */
        fun actionNavigationMyFeedToMyBondsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_my_feed_to_myBondsFragment)

        fun actionNavigationMyFeedToDetailedPostFragment(
            postId: Long = -1,
            detailedPostState: PostState = DETAILS,
            fromExclusive: Boolean = false,
            fromCommunity: Boolean = false,
            fromMyFeed: Boolean = false,
            fromFestivalLatest: Boolean = false,
            fromFestivalFans: Boolean = false,
            commentId: Long = -1
        ): NavDirections =
                ActionNavigationMyFeedToDetailedPostFragment(
                        postId,
                        detailedPostState,
                        fromExclusive,
                        fromCommunity,
                        fromMyFeed,
                        fromFestivalLatest,
                        fromFestivalFans,
                        commentId
                )

        fun actionNavigationMyFeedToFestivalProfileFragment(festivalId: Long): NavDirections =
                ActionNavigationMyFeedToFestivalProfileFragment(festivalId)

        /**
         * Delegates entirely to MobileNavigationDirections; the action id and arguments come from
         * there, not from this class.
         */
        fun actionGlobalLandingPageFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalLandingPageFragment()

        fun festivalProfileFragment2(festivalId: Long): NavDirections =
                MobileNavigationDirections.festivalProfileFragment2(festivalId)
    }
}
