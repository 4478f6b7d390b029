/*
 * Builds the navigation actions that lead away from the festival profile screen. Each private data
 * class pairs one action id from R.id with the values it carries, and its arguments getter packs
 * those fields into a Bundle under fixed string keys that the destination reads back. Callers
 * reach these classes only through the companion factories, which return them typed as
 * NavDirections, so the concrete classes stay hidden. Two factories build no local class and
 * forward to MobileNavigationDirections instead. As data classes, two directions with equal fields
 * compare equal.
 */
package se.dorvivia.bandbond.ui.main.festivals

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
 * The private constructor means the outer class is never instantiated; only its companion object
 * is used.
 */
class FestivalProfileFragmentDirections private constructor() {
  /**
   * This is the only action here whose boolean flag, fromMyFeed, defaults to true; every other
   * boolean default in this class is false.
   */
  private data class ActionFestivalProfileFragmentToNavigationNewPost(
    public val bandTags: Array<TagArg>? = null,
    public val eventTag: TagArg? = null,
    public val fromMyFeed: Boolean = true,
    public val from: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_festivalProfileFragment_to_navigation_new_post

    public override val arguments: Bundle
      /**
       * Keeps the JVM getter name getArguments so it matches the method that NavDirections
       * declares.
       */
      @JvmName("getArguments")
      get() {
        // A new Bundle is built on every read, so changing one returned bundle does not affect
        // later reads.
        val result = Bundle()
        // Passing Array<TagArg> where a Parcelable array is expected compiles only if TagArg is
        // Parcelable, so the eventTag check below takes its first branch.
        result.putParcelableArray("bandTags", this.bandTags)
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. This chain has no else, so a type implementing neither would leave the
        // eventTag key out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(TagArg::class.java)) {
          result.putParcelable("eventTag", this.eventTag as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagArg::class.java)) {
          result.putSerializable("eventTag", this.eventTag as Serializable?)
        }
        result.putBoolean("fromMyFeed", this.fromMyFeed)
        result.putString("from", this.from)
        return result
      }
  }

  /**
   * Carries a single flag that defaults to false.
   */
  private data class ActionFestivalProfileFragmentToPersonalProfileFragment(
    public val newActivities: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_festivalProfileFragment_to_personalProfileFragment

    public override val arguments: Bundle
      @JvmName("getArguments")
      get() {
        val result = Bundle()
        result.putBoolean("newActivities", this.newActivities)
        return result
      }
  }

  /**
   * The type argument has no default and must always be given. The three ids fall back to -1L when
   * the caller leaves them out.
   */
  private data class ActionFestivalProfileFragmentToLikesListFragment(
    public val type: ShallowProfileListViewModel.DisplayState,
    public val commentId: Long = -1L,
    public val postId: Long = -1L,
    public val profileId: Long = -1L,
    public val profileType: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_festivalProfileFragment_to_likesListFragment

    public override val arguments: Bundle
      @JvmName("getArguments")
      get() {
        val result = Bundle()
        result.putLong("commentId", this.commentId)
        // Unlike the other type checks in this file, this chain ends in a throw, so an unsupported
        // type fails when arguments is first read, not when the action is built. A Kotlin enum is
        // Serializable through java.lang.Enum, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ShallowProfileListViewModel.DisplayState::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShallowProfileListViewModel.DisplayState::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ShallowProfileListViewModel.DisplayState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putLong("postId", this.postId)
        result.putLong("profileId", this.profileId)
        result.putString("profileType", this.profileType)
        return result
      }
  }

  /**
   * Holds five independent origin flags that all default to false; any mix of them can be set at
   * once.
   */
  private data class ActionFestivalProfileFragmentToDetailedPostFragment(
    public val postId: Long = -1L,
    public val detailedPostState: DetailedPostViewModel.PostState =
        DetailedPostViewModel.PostState.DETAILS,
    public val fromExclusive: Boolean = false,
    public val fromCommunity: Boolean = false,
    public val fromMyFeed: Boolean = false,
    public val fromFestivalLatest: Boolean = false,
    public val fromFestivalFans: Boolean = false,
    public val commentId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_festivalProfileFragment_to_detailedPostFragment

    public override val arguments: Bundle
      @JvmName("getArguments")
      get() {
        val result = Bundle()
        result.putLong("postId", this.postId)
        // There is no else here, so a PostState that implements neither interface would leave the
        // detailedPostState key out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
          result.putParcelable("detailedPostState", this.detailedPostState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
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
   * eventId has no default, so callers must always supply it.
   */
  private data class ActionFestivalProfileFragmentToDetailedEventFragment(
    public val eventId: Long,
    public val fromFestival: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_festivalProfileFragment_to_detailedEventFragment

    public override val arguments: Bundle
      @JvmName("getArguments")
      get() {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        result.putBoolean("fromFestival", this.fromFestival)
        return result
      }
  }

  /**
   * Both ids are required and are stored under the keys eventId and bandId.
   */
  private data class ActionFestivalProfileFragmentToLineupDetailFragment(
    public val eventId: Long,
    public val bandId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_festivalProfileFragment_to_lineupDetailFragment

    public override val arguments: Bundle
      @JvmName("getArguments")
      get() {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        result.putLong("bandId", this.bandId)
        return result
      }
  }

  /**
   * title and text are nullable but have no defaults, so callers must pass them explicitly, even
   * when the value is null.
   */
  private data class ActionFestivalProfileFragmentToInfoFragment(
    public val title: String?,
    public val text: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_festivalProfileFragment_to_infoFragment

    public override val arguments: Bundle
      @JvmName("getArguments")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("text", this.text)
        return result
      }
  }

  /**
   * Its action id, unlike the others here, does not name the festival profile fragment.
   */
  private data class ActionOpenBandProfile(
    public val bandId: Long,
    public val name: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_open_band_profile

    public override val arguments: Bundle
      @JvmName("getArguments")
      get() {
        val result = Bundle()
        result.putLong("bandId", this.bandId)
        result.putString("name", this.name)
        return result
      }
  }

  /**
   * The factory defaults repeat the constructor defaults, so leaving out an argument gives the
   * same bundle value either way.
   */
  public companion object {
    /**
     * For example, passing only eventTag = tag gives a bundle with bandTags null, eventTag tag,
     * fromMyFeed true and from null.
     */
    public fun actionFestivalProfileFragmentToNavigationNewPost(
      bandTags: Array<TagArg>? = null,
      eventTag: TagArg? = null,
      fromMyFeed: Boolean = true,
      from: String? = null,
    ): NavDirections = ActionFestivalProfileFragmentToNavigationNewPost(bandTags, eventTag,
        fromMyFeed, from)

    public fun actionOpenBandProfile(bandId: Long, name: String?): NavDirections =
        ActionOpenBandProfile(bandId, name)

    public fun actionFestivalProfileFragmentToPersonalProfileFragment(newActivities: Boolean =
        false): NavDirections =
        ActionFestivalProfileFragmentToPersonalProfileFragment(newActivities)

    public fun actionFestivalProfileFragmentToLikesListFragment(
      type: ShallowProfileListViewModel.DisplayState,
      commentId: Long = -1L,
      postId: Long = -1L,
      profileId: Long = -1L,
      profileType: String? = null,
    ): NavDirections = ActionFestivalProfileFragmentToLikesListFragment(type, commentId, postId,
        profileId, profileType)

    /**
     * For example, calling this with postId = 42 and fromFestivalFans = true gives postId 42,
     * detailedPostState DETAILS, fromFestivalFans true, the other four flags false and commentId
     * -1.
     */
    public fun actionFestivalProfileFragmentToDetailedPostFragment(
      postId: Long = -1L,
      detailedPostState: DetailedPostViewModel.PostState = DetailedPostViewModel.PostState.DETAILS,
      fromExclusive: Boolean = false,
      fromCommunity: Boolean = false,
      fromMyFeed: Boolean = false,
      fromFestivalLatest: Boolean = false,
      fromFestivalFans: Boolean = false,
      commentId: Long = -1L,
    ): NavDirections = ActionFestivalProfileFragmentToDetailedPostFragment(postId, detailedPostState,
        fromExclusive, fromCommunity, fromMyFeed, fromFestivalLatest, fromFestivalFans, commentId)

    public fun actionFestivalProfileFragmentToDetailedEventFragment(eventId: Long, fromFestival:
        Boolean = false): NavDirections = ActionFestivalProfileFragmentToDetailedEventFragment(eventId,
        fromFestival)

    public fun actionFestivalProfileFragmentToLineupDetailFragment(eventId: Long, bandId: Long):
        NavDirections = ActionFestivalProfileFragmentToLineupDetailFragment(eventId, bandId)

    public fun actionFestivalProfileFragmentToInfoFragment(title: String?, text: String?):
        NavDirections = ActionFestivalProfileFragmentToInfoFragment(title, text)

    /**
     * Returns whatever MobileNavigationDirections builds, unchanged.
     */
    public fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    /**
     * festivalId is passed straight through to MobileNavigationDirections; no object of this file
     * is created.
     */
    public fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}
