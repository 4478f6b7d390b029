/*
 * Builds the NavDirections objects for each navigation action that leaves the explore screen. Each
 * private data class pairs a fixed action id with an arguments Bundle, which it builds fresh on
 * every read. The Bundle stores values under the string keys the destination reads. Callers go
 * through the companion's factory functions, which return only the NavDirections interface and
 * hide the concrete classes. The private constructor stops the outer class from being
 * instantiated. Because these are data classes, two directions with equal arguments compare equal.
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

class ExploreFragmentDirections private constructor() {
  /**
   * The -1L defaults mark an id that was not supplied. For example, a list opened for a post
   * passes postId and leaves commentId and profileId at -1L, and those -1L values are still
   * written into the Bundle. type has no default, so every caller must give one.
   */
  private data class ActionNavigationExploreToShallowProfileListFragment(
    val commentId: Long = -1L,
    val type: DisplayState,
    val postId: Long = -1L,
    val profileId: Long = -1L,
    val profileType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_explore_to_shallowProfileListFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putLong("commentId", this.commentId)
      // The check is made on the declared class, not on the value, so every call takes the same
      // branch. Parcelable is tried first, so a type that implements both interfaces is stored as
      // Parcelable. An enum is Serializable and lands in the second branch.
      if (Parcelable::class.java.isAssignableFrom(DisplayState::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DisplayState::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        // This is thrown only when arguments is read, not when the direction object is created.
        throw UnsupportedOperationException(DisplayState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putLong("postId", this.postId)
      result.putLong("profileId", this.profileId)
      // A null profileType is stored as a null string under the key instead of being left out.
      result.putString("profileType", this.profileType)
      return result
    }
  }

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

  private data class ActionNavigationExploreToDetailedPostFragment(
    val postId: Long,
    val detailedPostState: PostState,
    val fromExclusive: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_explore_to_detailedPostFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putLong("postId", this.postId)
      // Same order as the "type" argument: Parcelable wins over Serializable, and an unsupported
      // PostState fails only when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(PostState::class.java)) {
        result.putParcelable("detailedPostState", this.detailedPostState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PostState::class.java)) {
        result.putSerializable("detailedPostState", this.detailedPostState as Serializable)
      } else {
        throw UnsupportedOperationException(PostState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // fromExclusive is false unless the caller passes it explicitly.
      result.putBoolean("fromExclusive", this.fromExclusive)
      return result
    }
  }

  companion object {
    fun actionNavigationExploreToShallowProfileListFragment(
      commentId: Long = -1L,
      type: DisplayState,
      postId: Long = -1L,
      profileId: Long = -1L,
      profileType: String? = null
    ): NavDirections = ActionNavigationExploreToShallowProfileListFragment(commentId, type,
        postId, profileId, profileType)

    fun actionNavigationExploreToBandProfileFragment(bandId: Long): NavDirections =
        ActionNavigationExploreToBandProfileFragment(bandId)

    fun actionNavigationExploreToArtistProfileFragment(artistId: Long): NavDirections =
        ActionNavigationExploreToArtistProfileFragment(artistId)

    fun actionNavigationExploreToUserProfileFragment(userId: Long): NavDirections =
        ActionNavigationExploreToUserProfileFragment(userId)

    fun actionNavigationExploreToDetailedPostFragment(
      postId: Long,
      detailedPostState: PostState,
      fromExclusive: Boolean = false
    ): NavDirections = ActionNavigationExploreToDetailedPostFragment(postId, detailedPostState,
        fromExclusive)

    /**
     * Delegates to the graph-wide action, so callers on the explore screen reach the landing page
     * through the same companion as the other actions.
     */
    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()
  }
}
