/*
 * Builds the navigation actions that leave the explore screen, each one a NavDirections that pairs
 * a destination action id with an argument Bundle. Callers reach them only through the companion
 * factory methods, which return the private data classes typed as NavDirections. Two of those
 * factories pass straight through to shared global actions. Every read of arguments builds a fresh
 * Bundle, whose keys are named after the properties.
 */
package se.dorvivia.bandbond.ui.main.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel.PostState
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel.DisplayState

class CommunityFragmentDirections private constructor() {
  /**
   * Carries the list type plus optional comment, post and profile ids. Each id that is left out
   * defaults to -1L, and profileType defaults to null.
   */
  private data class ActionNavigationExploreToShallowProfileListFragment(
    val type: DisplayState,
    val commentId: Long = -1L,
    val postId: Long = -1L,
    val profileId: Long = -1L,
    val profileType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_explore_to_shallowProfileListFragment
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("commentId", this.commentId)
      // The check is on the declared class, not on the value, so the same branch is taken on every
      // call. An enum passes the Serializable test because every Java enum implements
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(DisplayState::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DisplayState::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        // Reached only when DisplayState is neither Parcelable nor Serializable. It then throws on
        // every read of arguments, not when the action is constructed.
        throw UnsupportedOperationException(DisplayState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putLong("postId", this.postId)
      result.putLong("profileId", this.profileId)
      // A null profileType is stored as a null value, so the key is still present in the Bundle.
      result.putString("profileType", this.profileType)
      return result
    }
  }

  /**
   * The band, artist and user actions each carry one required id under its own key, with no
   * default.
   */
  private data class ActionNavigationExploreToBandProfileFragment(
    val bandId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_explore_to_bandProfileFragment
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("bandId", this.bandId)
      return result
    }
  }

  private data class ActionNavigationExploreToArtistProfileFragment(
    val artistId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_explore_to_artistProfileFragment
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("artistId", this.artistId)
      return result
    }
  }

  private data class ActionNavigationExploreToUserProfileFragment(
    val userId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_explore_to_userProfileFragment
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("userId", this.userId)
      return result
    }
  }

  /**
   * Every argument has a default, so this action can be built with none given: both ids become
   * -1L, the state becomes DETAILS and each from-flag becomes false.
   */
  private data class ActionNavigationExploreToDetailedPostFragment(
    val postId: Long = -1L,
    val detailedPostState: PostState = PostState.DETAILS,
    val fromExclusive: Boolean = false,
    val fromCommunity: Boolean = false,
    val fromMyFeed: Boolean = false,
    val fromFestivalLatest: Boolean = false,
    val fromFestivalFans: Boolean = false,
    val commentId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_explore_to_detailedPostFragment
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("postId", this.postId)
      // Unlike the list action, this one has no throwing branch. If PostState were neither
      // Parcelable nor Serializable, detailedPostState would simply be left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(PostState::class.java)) {
        result.putParcelable("detailedPostState", this.detailedPostState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PostState::class.java)) {
        result.putSerializable("detailedPostState", this.detailedPostState as Serializable)
      }
      result.putBoolean("fromExclusive", this.fromExclusive)
      result.putBoolean("fromCommunity", this.fromCommunity)
      result.putBoolean("fromMyFeed", this.fromMyFeed)
      result.putBoolean("fromFestivalLatest", this.fromFestivalLatest)
      result.putBoolean("fromFestivalFans", this.fromFestivalFans)
      result.putLong("commentId", this.commentId)
      return result
    }
  }

  /**
   * These factories are the only way to build the actions, because the class constructor and the
   * data classes are private.
   */
  companion object {
    fun actionNavigationExploreToShallowProfileListFragment(
      type: DisplayState,
      commentId: Long = -1L,
      postId: Long = -1L,
      profileId: Long = -1L,
      profileType: String? = null
    ): NavDirections = ActionNavigationExploreToShallowProfileListFragment(type, commentId,
        postId, profileId, profileType)

    fun actionNavigationExploreToBandProfileFragment(bandId: Long): NavDirections =
        ActionNavigationExploreToBandProfileFragment(bandId)

    fun actionNavigationExploreToArtistProfileFragment(artistId: Long): NavDirections =
        ActionNavigationExploreToArtistProfileFragment(artistId)

    fun actionNavigationExploreToUserProfileFragment(userId: Long): NavDirections =
        ActionNavigationExploreToUserProfileFragment(userId)

    /**
     * The default state is written with its fully qualified name, but it is the same
     * PostState.DETAILS as the data class default.
     */
    fun actionNavigationExploreToDetailedPostFragment(
      postId: Long = -1L,
      detailedPostState: PostState =
          se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel.PostState.DETAILS,
      fromExclusive: Boolean = false,
      fromCommunity: Boolean = false,
      fromMyFeed: Boolean = false,
      fromFestivalLatest: Boolean = false,
      fromFestivalFans: Boolean = false,
      commentId: Long = -1L
    ): NavDirections = ActionNavigationExploreToDetailedPostFragment(postId, detailedPostState,
        fromExclusive, fromCommunity, fromMyFeed, fromFestivalLatest, fromFestivalFans, commentId)

    /**
     * Global actions come from MobileNavigationDirections, so this screen offers them with the
     * same action ids and arguments.
     */
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
