/*
 * Carries the eight navigation arguments of the detailed post screen and converts them to and from
 * a Bundle or a SavedStateHandle. Writing goes through toBundle or toSavedStateHandle, and reading
 * goes through the companion's fromBundle or fromSavedStateHandle. Both sides use the same string
 * keys, so a key renamed on one side must be renamed on the other. Any key absent on read falls
 * back to the default the constructor declares: -1 for both ids, DETAILS for the state and false
 * for each flag. detailedPostState is stored as Parcelable or Serializable, whichever its class is
 * found at run time to implement.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * postId and commentId use -1 to mean no id was given. For example,
 * DetailedPostFragmentArgs(postId = 42) keeps commentId at -1, the state at DETAILS and all five
 * from flags false.
 */
data class DetailedPostFragmentArgs(
    val postId: Long = -1L,
    val detailedPostState: DetailedPostViewModel.PostState = DetailedPostViewModel.PostState.DETAILS,
    val fromExclusive: Boolean = false,
    val fromCommunity: Boolean = false,
    val fromMyFeed: Boolean = false,
    val fromFestivalLatest: Boolean = false,
    val fromFestivalFans: Boolean = false,
    val commentId: Long = -1L
) : NavArgs {
    /**
     * Each cast below only runs after isAssignableFrom has confirmed the interface, so the
     * compiler warning about it is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A fresh Bundle is built on each call, so changing the result does not affect this
        // object.
        val result = Bundle()
        result.putLong("postId", this.postId)
        // Parcelable is tested first, so a class implementing both interfaces is written with
        // putParcelable. If it implements neither, no detailedPostState entry is written, and
        // fromBundle will then return DETAILS.
        if (Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
            result.putParcelable("detailedPostState", this.detailedPostState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
            result.putSerializable("detailedPostState", this.detailedPostState as Serializable)
        }
        // The flags and commentId are written even at their defaults, so a reader finds every key
        // except possibly detailedPostState.
        result.putBoolean("fromExclusive", this.fromExclusive)
        result.putBoolean("fromCommunity", this.fromCommunity)
        result.putBoolean("fromMyFeed", this.fromMyFeed)
        result.putBoolean("fromFestivalLatest", this.fromFestivalLatest)
        result.putBoolean("fromFestivalFans", this.fromFestivalFans)
        result.putLong("commentId", this.commentId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key; values are held boxed in the handle, which
        // fromSavedStateHandle reads back with null checks.
        val result = SavedStateHandle()
        result.set("postId", this.postId)
        if (Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
            result.set("detailedPostState", this.detailedPostState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
            result.set("detailedPostState", this.detailedPostState as Serializable)
        }
        result.set("fromExclusive", this.fromExclusive)
        result.set("fromCommunity", this.fromCommunity)
        result.set("fromMyFeed", this.fromMyFeed)
        result.set("fromFestivalLatest", this.fromFestivalLatest)
        result.set("fromFestivalFans", this.fromFestivalFans)
        result.set("commentId", this.commentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailedPostFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable state
            // value can be resolved against this app's classes when the bundle unmarshals it.
            bundle.setClassLoader(DetailedPostFragmentArgs::class.java.classLoader)
            val __postId : Long
            // containsKey is checked first because getLong on a missing key returns 0, not -1;
            // without the check, an absent postId would read as 0.
            if (bundle.containsKey("postId")) {
                __postId = bundle.getLong("postId")
            } else {
                __postId = -1L
            }
            val __detailedPostState : DetailedPostViewModel.PostState?
            if (bundle.containsKey("detailedPostState")) {
                if (Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java) ||
                        Serializable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
                    // Either interface passes here, because the raw get returns whatever object
                    // was stored and only the cast to PostState matters.
                    __detailedPostState = bundle.get("detailedPostState") as DetailedPostViewModel.PostState?
                } else {
                    throw UnsupportedOperationException(DetailedPostViewModel.PostState::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected rather than replaced by the
                // default; only a missing key yields DETAILS.
                if (__detailedPostState == null) {
                    throw IllegalArgumentException("Argument \"detailedPostState\" is marked as non-null but was passed a null value.")
                }
            } else {
                __detailedPostState = DetailedPostViewModel.PostState.DETAILS
            }
            val __fromExclusive : Boolean
            // Each flag follows the same pattern: the stored value if the key exists, false
            // otherwise.
            if (bundle.containsKey("fromExclusive")) {
                __fromExclusive = bundle.getBoolean("fromExclusive")
            } else {
                __fromExclusive = false
            }
            val __fromCommunity : Boolean
            if (bundle.containsKey("fromCommunity")) {
                __fromCommunity = bundle.getBoolean("fromCommunity")
            } else {
                __fromCommunity = false
            }
            val __fromMyFeed : Boolean
            if (bundle.containsKey("fromMyFeed")) {
                __fromMyFeed = bundle.getBoolean("fromMyFeed")
            } else {
                __fromMyFeed = false
            }
            val __fromFestivalLatest : Boolean
            if (bundle.containsKey("fromFestivalLatest")) {
                __fromFestivalLatest = bundle.getBoolean("fromFestivalLatest")
            } else {
                __fromFestivalLatest = false
            }
            val __fromFestivalFans : Boolean
            if (bundle.containsKey("fromFestivalFans")) {
                __fromFestivalFans = bundle.getBoolean("fromFestivalFans")
            } else {
                __fromFestivalFans = false
            }
            val __commentId : Long
            // commentId follows postId's rule and becomes -1 when absent.
            if (bundle.containsKey("commentId")) {
                __commentId = bundle.getLong("commentId")
            } else {
                __commentId = -1L
            }
            // Arguments are passed by position in constructor order, so reordering the constructor
            // parameters requires reordering this call.
            return DetailedPostFragmentArgs(__postId, __detailedPostState, __fromExclusive, __fromCommunity,
                    __fromMyFeed, __fromFestivalLatest, __fromFestivalFans, __commentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DetailedPostFragmentArgs {
            // Values come back boxed, so unlike the Bundle path, a key that is present with a null
            // value can be detected. That case throws IllegalArgumentException for every field,
            // including the primitive ones like postId.
            val __postId : Long?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" of type long does not support null values")
                }
            } else {
                __postId = -1L
            }
            val __detailedPostState : DetailedPostViewModel.PostState?
            if (savedStateHandle.contains("detailedPostState")) {
                if (Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java) ||
                        Serializable::class.java.isAssignableFrom(DetailedPostViewModel.PostState::class.java)) {
                    __detailedPostState = savedStateHandle["detailedPostState"]
                } else {
                    throw UnsupportedOperationException(DetailedPostViewModel.PostState::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__detailedPostState == null) {
                    throw IllegalArgumentException("Argument \"detailedPostState\" is marked as non-null but was passed a null value")
                }
            } else {
                __detailedPostState = DetailedPostViewModel.PostState.DETAILS
            }
            val __fromExclusive : Boolean?
            if (savedStateHandle.contains("fromExclusive")) {
                __fromExclusive = savedStateHandle["fromExclusive"]
                if (__fromExclusive == null) {
                    throw IllegalArgumentException("Argument \"fromExclusive\" of type boolean does not support null values")
                }
            } else {
                __fromExclusive = false
            }
            val __fromCommunity : Boolean?
            if (savedStateHandle.contains("fromCommunity")) {
                __fromCommunity = savedStateHandle["fromCommunity"]
                if (__fromCommunity == null) {
                    throw IllegalArgumentException("Argument \"fromCommunity\" of type boolean does not support null values")
                }
            } else {
                __fromCommunity = false
            }
            val __fromMyFeed : Boolean?
            if (savedStateHandle.contains("fromMyFeed")) {
                __fromMyFeed = savedStateHandle["fromMyFeed"]
                if (__fromMyFeed == null) {
                    throw IllegalArgumentException("Argument \"fromMyFeed\" of type boolean does not support null values")
                }
            } else {
                __fromMyFeed = false
            }
            val __fromFestivalLatest : Boolean?
            if (savedStateHandle.contains("fromFestivalLatest")) {
                __fromFestivalLatest = savedStateHandle["fromFestivalLatest"]
                if (__fromFestivalLatest == null) {
                    throw IllegalArgumentException("Argument \"fromFestivalLatest\" of type boolean does not support null values")
                }
            } else {
                __fromFestivalLatest = false
            }
            val __fromFestivalFans : Boolean?
            if (savedStateHandle.contains("fromFestivalFans")) {
                __fromFestivalFans = savedStateHandle["fromFestivalFans"]
                if (__fromFestivalFans == null) {
                    throw IllegalArgumentException("Argument \"fromFestivalFans\" of type boolean does not support null values")
                }
            } else {
                __fromFestivalFans = false
            }
            val __commentId : Long?
            if (savedStateHandle.contains("commentId")) {
                __commentId = savedStateHandle["commentId"]
                if (__commentId == null) {
                    throw IllegalArgumentException("Argument \"commentId\" of type long does not support null values")
                }
            } else {
                __commentId = -1L
            }
            // Both readers build the instance the same way, so a Bundle and a handle with
            // identical contents produce equal args.
            return DetailedPostFragmentArgs(__postId, __detailedPostState, __fromExclusive, __fromCommunity,
                    __fromMyFeed, __fromFestivalLatest, __fromFestivalFans, __commentId)
        }
    }
}
