/*
 * Builds the navigation requests that leave the detailed event screen, one private data class per
 * destination, each pairing a fixed action id with an argument Bundle built from its own fields.
 * Callers never see those classes: the companion factory functions construct them and hand them
 * back typed only as NavDirections, so a navigation controller reads just actionId and arguments.
 * Two factories build nothing locally and pass the request through to MobileNavigationDirections.
 * The string keys written into each Bundle are the names the receiving side has to read the values
 * back under.
 */
package se.dorvivia.bandbond.ui.main.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel

/**
 * The private constructor blocks creating an instance, so the companion functions are the only
 * entry point.
 */
class DetailedEventFragmentDirections private constructor() {
    /**
     * Every field has a default, so a caller may name only what it needs; postId and commentId
     * stay at -1L when not given.
     */
    private data class ActionDetailedEventFragmentToDetailedPostFragment(
        val postId: Long = -1L,
        val detailedPostState: DetailedPostViewModel.PostState = DetailedPostViewModel.PostState.DETAILS,
        val fromExclusive: Boolean = false,
        val fromCommunity: Boolean = false,
        val fromMyFeed: Boolean = false,
        val fromFestivalLatest: Boolean = false,
        val fromFestivalFans: Boolean = false,
        val commentId: Long = -1L,
    ) : NavDirections {
        override val actionId: Int = R.id.action_detailedEventFragment_to_detailedPostFragment

        /**
         * The getter builds a new Bundle on every read, so no Bundle is shared between reads or
         * between navigations.
         */
        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("postId", this@ActionDetailedEventFragmentToDetailedPostFragment.postId)
            // The check runs on the class at runtime: the Parcelable branch wins when PostState
            // implements Parcelable, otherwise Serializable is tried; if PostState implemented
            // neither, "detailedPostState" would be left out of the Bundle with no error.
            if (Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
                this.putParcelable("detailedPostState",
                        this@ActionDetailedEventFragmentToDetailedPostFragment.detailedPostState as
                            Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
                this.putSerializable("detailedPostState",
                        this@ActionDetailedEventFragmentToDetailedPostFragment.detailedPostState as
                            Serializable)
            }
            this.putBoolean("fromExclusive",
                    this@ActionDetailedEventFragmentToDetailedPostFragment.fromExclusive)
            this.putBoolean("fromCommunity",
                    this@ActionDetailedEventFragmentToDetailedPostFragment.fromCommunity)
            this.putBoolean("fromMyFeed",
                    this@ActionDetailedEventFragmentToDetailedPostFragment.fromMyFeed)
            this.putBoolean("fromFestivalLatest",
                    this@ActionDetailedEventFragmentToDetailedPostFragment.fromFestivalLatest)
            this.putBoolean("fromFestivalFans",
                    this@ActionDetailedEventFragmentToDetailedPostFragment.fromFestivalFans)
            // The detailed post request also carries commentId, stored as -1L unless the caller
            // gives one.
            this.putLong("commentId",
                    this@ActionDetailedEventFragmentToDetailedPostFragment.commentId)
        }
    }

    /**
     * bandId has no default, so every caller must pass it; the same holds for artistId, userId and
     * festivalId below.
     */
    private data class ActionDetailedEventFragmentToBandProfileFragment(
        val bandId: Long,
    ) : NavDirections {
        override val actionId: Int = R.id.action_detailedEventFragment_to_bandProfileFragment

        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("bandId", this@ActionDetailedEventFragmentToBandProfileFragment.bandId)
        }
    }

    private data class ActionDetailedEventFragmentToArtistProfileFragment(
        val artistId: Long,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_detailedEventFragment_to_artistProfileFragment

        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("artistId", this@ActionDetailedEventFragmentToArtistProfileFragment.artistId)
        }
    }

    /**
     * Carries only the user id, written as a long under "userId".
     */
    private data class ActionDetailedEventFragmentToUserProfileFragment(
        val userId: Long,
    ) : NavDirections {
        override val actionId: Int = R.id.action_detailedEventFragment_to_userProfileFragment

        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("userId", this@ActionDetailedEventFragmentToUserProfileFragment.userId)
        }
    }

    /**
     * Only type is required; the three ids fall back to -1L and profileType to null when omitted.
     */
    private data class ActionDetailedEventFragmentToShallowProfileListFragment(
        val type: ShallowProfileListViewModel.DisplayState,
        val commentId: Long = -1L,
        val postId: Long = -1L,
        val profileId: Long = -1L,
        val profileType: String? = null,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_detailedEventFragment_to_shallowProfileListFragment

        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("commentId",
                    this@ActionDetailedEventFragmentToShallowProfileListFragment.commentId)
            // Same runtime type test as for detailedPostState, but here a type that is neither
            // Parcelable nor Serializable ends in the exception below.
            if (Parcelable::class.java.isAssignableFrom(ShallowProfileListViewModel.DisplayState::class.java)) {
                this.putParcelable("type",
                        this@ActionDetailedEventFragmentToShallowProfileListFragment.type as
                            Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShallowProfileListViewModel.DisplayState::class.java)) {
                this.putSerializable("type",
                        this@ActionDetailedEventFragmentToShallowProfileListFragment.type as
                            Serializable)
            } else {
                // The exception is thrown when arguments is read, not when the factory builds the
                // object, so a bad type only shows up at navigation time.
                throw UnsupportedOperationException(ShallowProfileListViewModel.DisplayState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            this.putLong("postId",
                    this@ActionDetailedEventFragmentToShallowProfileListFragment.postId)
            this.putLong("profileId",
                    this@ActionDetailedEventFragmentToShallowProfileListFragment.profileId)
            // putString accepts null, so an omitted profileType is stored as a null entry under
            // "profileType" rather than skipped.
            this.putString("profileType",
                    this@ActionDetailedEventFragmentToShallowProfileListFragment.profileType)
        }
    }

    /**
     * Because bandTags is an Array, the generated equals and hashCode compare it by reference, so
     * two requests holding equal tag contents in different arrays are not equal. fromMyFeed
     * defaults to true here, unlike the detailed post request where it defaults to false.
     */
    private data class ActionDetailedEventFragmentToNavigationNewPost(
        val bandTags: Array<TagArg>? = null,
        val eventTag: TagArg? = null,
        val fromMyFeed: Boolean = true,
        val from: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_detailedEventFragment_to_navigation_new_post

        override val arguments: Bundle get() = Bundle().apply {
            // A null bandTags is stored as a null entry, so the "bandTags" key is present even
            // when no tags are given.
            this.putParcelableArray("bandTags",
                    this@ActionDetailedEventFragmentToNavigationNewPost.bandTags)
            // The cast targets the nullable type, so a null eventTag passes the cast and is stored
            // as null instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(TagArg::class.java)) {
                this.putParcelable("eventTag",
                        this@ActionDetailedEventFragmentToNavigationNewPost.eventTag as
                            Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TagArg::class.java)) {
                this.putSerializable("eventTag",
                        this@ActionDetailedEventFragmentToNavigationNewPost.eventTag as
                            Serializable?)
            }
            this.putBoolean("fromMyFeed",
                    this@ActionDetailedEventFragmentToNavigationNewPost.fromMyFeed)
            // from may be null and is written as a null string under "from".
            this.putString("from", this@ActionDetailedEventFragmentToNavigationNewPost.from)
        }
    }

    /**
     * Carries only the festival id, written as a long under "festivalId".
     */
    private data class ActionDetailedEventFragmentToFestivalProfileFragment(
        val festivalId: Long,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_detailedEventFragment_to_festivalProfileFragment

        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("festivalId",
                    this@ActionDetailedEventFragmentToFestivalProfileFragment.festivalId)
        }
    }

    /**
     * Each factory repeats the defaults of its data class and returns the plain NavDirections
     * type, which keeps the concrete classes hidden.
     */
    companion object {
        /**
         * Example: calling this with only postId = 42 gives a Bundle with postId 42,
         * detailedPostState DETAILS, all five from flags false and commentId -1.
         */
        fun actionDetailedEventFragmentToDetailedPostFragment(
            postId: Long = -1L,
            detailedPostState: DetailedPostViewModel.PostState = DetailedPostViewModel.PostState.DETAILS,
            fromExclusive: Boolean = false,
            fromCommunity: Boolean = false,
            fromMyFeed: Boolean = false,
            fromFestivalLatest: Boolean = false,
            fromFestivalFans: Boolean = false,
            commentId: Long = -1L,
        ): NavDirections =
                ActionDetailedEventFragmentToDetailedPostFragment(postId, detailedPostState,
                fromExclusive, fromCommunity, fromMyFeed, fromFestivalLatest, fromFestivalFans,
                commentId)

        fun actionDetailedEventFragmentToBandProfileFragment(bandId: Long): NavDirections =
                ActionDetailedEventFragmentToBandProfileFragment(bandId)

        fun actionDetailedEventFragmentToArtistProfileFragment(artistId: Long): NavDirections =
                ActionDetailedEventFragmentToArtistProfileFragment(artistId)

        fun actionDetailedEventFragmentToUserProfileFragment(userId: Long): NavDirections =
                ActionDetailedEventFragmentToUserProfileFragment(userId)

        /**
         * type must be given; for example passing only type yields commentId, postId and profileId
         * of -1 and a null profileType in the Bundle.
         */
        fun actionDetailedEventFragmentToShallowProfileListFragment(
            type: ShallowProfileListViewModel.DisplayState,
            commentId: Long = -1L,
            postId: Long = -1L,
            profileId: Long = -1L,
            profileType: String? = null,
        ): NavDirections =
                ActionDetailedEventFragmentToShallowProfileListFragment(type, commentId, postId,
                profileId, profileType)

        /**
         * With no arguments this produces null bandTags, null eventTag, fromMyFeed true and a null
         * from.
         */
        fun actionDetailedEventFragmentToNavigationNewPost(
            bandTags: Array<TagArg>? = null,
            eventTag: TagArg? = null,
            fromMyFeed: Boolean = true,
            from: String? = null,
        ): NavDirections =
                ActionDetailedEventFragmentToNavigationNewPost(bandTags, eventTag, fromMyFeed, from)

        /**
         * Builds the local action to the festival profile, using this screen's own action id.
         */
        fun actionDetailedEventFragmentToFestivalProfileFragment(festivalId: Long): NavDirections =
                ActionDetailedEventFragmentToFestivalProfileFragment(festivalId)

        /**
         * Passes through to MobileNavigationDirections, so the action id and arguments come from
         * that object, not from this class.
         */
        fun actionGlobalLandingPageFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalLandingPageFragment()

        /**
         * A second route to a festival profile, also delegated to MobileNavigationDirections,
         * separate from the local action built by
         * actionDetailedEventFragmentToFestivalProfileFragment.
         */
        fun festivalProfileFragment2(festivalId: Long): NavDirections =
                MobileNavigationDirections.festivalProfileFragment2(festivalId)
    }
}
