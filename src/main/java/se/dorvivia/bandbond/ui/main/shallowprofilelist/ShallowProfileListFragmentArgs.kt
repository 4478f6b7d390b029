/*
 * Carries the arguments of the shallow profile list screen: a required DisplayState `type`,
 * optional comment, post and profile ids, and an optional profile type string. toBundle and
 * toSavedStateHandle write each field under a key equal to its property name. fromBundle and
 * fromSavedStateHandle read those same keys back, so a key renamed in one method must be renamed
 * in all four. An absent id comes back as -1 and an absent profileType as null. A missing or null
 * `type` makes either reader throw IllegalArgumentException.
 */
package se.dorvivia.bandbond.ui.main.shallowprofilelist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel.DisplayState

data class ShallowProfileListFragmentArgs(
    val type: DisplayState,
    val commentId: Long = -1L,
    val postId: Long = -1L,
    val profileId: Long = -1L,
    val profileType: String? = null
) : NavArgs {
    /**
     * The casts below can be flagged as impossible at compile time, but the reflection checks only
     * let a branch run when its cast holds for DisplayState.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("commentId", this.commentId)
        // Parcelable is tested before Serializable, so a DisplayState implementing both is stored
        // as Parcelable. An enum DisplayState is Serializable through java.lang.Enum and takes the
        // second branch.
        if (Parcelable::class.java.isAssignableFrom(DisplayState::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplayState::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // The outcome depends only on the DisplayState class, so if this branch is reached it
            // is reached on every call.
            throw UnsupportedOperationException(
                    DisplayState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("postId", this.postId)
        result.putLong("profileId", this.profileId)
        // putString accepts null, so a null profileType is still written under its key, and
        // fromBundle reads it back as null.
        result.putString("profileType", this.profileType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("commentId", this.commentId)
        if (Parcelable::class.java.isAssignableFrom(DisplayState::class.java)) {
            // Uses the same Parcelable-then-Serializable order as toBundle, so both forms store
            // `type` the same way.
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplayState::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                    DisplayState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("postId", this.postId)
        result.set("profileId", this.profileId)
        result.set("profileType", this.profileType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShallowProfileListFragmentArgs {
            // Uses this class's loader so that bundle.get can unmarshal a Parcelable DisplayState
            // whose class belongs to the app.
            bundle.classLoader = ShallowProfileListFragmentArgs::class.java.classLoader
            val __commentId : Long
            if (bundle.containsKey("commentId")) {
                __commentId = bundle.getLong("commentId")
            } else  {
                __commentId = -1L
            }
            val __type : DisplayState?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(DisplayState::class.java) ||
                        Serializable::class.java.isAssignableFrom(DisplayState::class.java)) {
                    // bundle.get returns whichever object was stored, and the cast accepts either
                    // the Parcelable or Serializable form as long as it is a DisplayState.
                    __type = bundle.get("type") as DisplayState?
                } else {
                    throw UnsupportedOperationException(DisplayState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because `type` is non-null in the constructor.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __postId : Long
            if (bundle.containsKey("postId")) {
                __postId = bundle.getLong("postId")
            } else  {
                __postId = -1L
            }
            val __profileId : Long
            if (bundle.containsKey("profileId")) {
                __profileId = bundle.getLong("profileId")
            } else  {
                __profileId = -1L
            }
            val __profileType : String?
            if (bundle.containsKey("profileType")) {
                // A null stored under the key yields null here, the same result as a missing key.
                __profileType = bundle.getString("profileType")
            } else  {
                __profileType = null
            }
            return ShallowProfileListFragmentArgs(__type, __commentId, __postId, __profileId,
            __profileType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShallowProfileListFragmentArgs {
            val __commentId : Long?
            if (savedStateHandle.contains("commentId")) {
                // The Long type comes from the declared variable. Unlike the Bundle path, a key
                // that is present with a null value throws instead of falling back to -1.
                __commentId = savedStateHandle["commentId"]
                if (__commentId == null) {
                    throw IllegalArgumentException("Argument \"commentId\" of type long does not support null values")
                }
            } else  {
                __commentId = -1L
            }
            val __type : DisplayState?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(DisplayState::class.java) ||
                        Serializable::class.java.isAssignableFrom(DisplayState::class.java)) {
                    // This read is unchecked, so a value of another type stored under "type" is
                    // not caught here.
                    __type = savedStateHandle["type"]
                } else {
                    throw UnsupportedOperationException(DisplayState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __postId : Long?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" of type long does not support null values")
                }
            } else  {
                __postId = -1L
            }
            val __profileId : Long?
            if (savedStateHandle.contains("profileId")) {
                __profileId = savedStateHandle["profileId"]
                if (__profileId == null) {
                    throw IllegalArgumentException("Argument \"profileId\" of type long does not support null values")
                }
            } else  {
                __profileId = -1L
            }
            val __profileType : String?
            if (savedStateHandle.contains("profileType")) {
                // Null is allowed: a present key holding null and a missing key both give a null
                // profileType.
                __profileType = savedStateHandle["profileType"]
            } else  {
                __profileType = null
            }
            return ShallowProfileListFragmentArgs(__type, __commentId, __postId, __profileId, __profileType)
        }
    }
}
