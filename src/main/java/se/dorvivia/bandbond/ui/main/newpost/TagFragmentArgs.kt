/*
 * Carries the tag screen's navigation arguments: a required State, a required LongArray of bands
 * and an optional from string. It converts them to and from a Bundle or a SavedStateHandle under
 * the keys "state", "bands" and "from". Each writer matches its reader, so values written by
 * toBundle read back through fromBundle, and likewise for the SavedStateHandle pair. State is
 * stored as Parcelable when its class implements that, otherwise as Serializable; reflection
 * decides this on each call.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * from defaults to null, which TagFragment treats as the non-edit path for events.
 */
data class TagFragmentArgs(
  val state: TagViewModel.State,
  val bands: LongArray,
  val from: String? = null,
) : NavArgs {
  /**
   * Checks Parcelable before Serializable. A State class implementing neither throws
   * UnsupportedOperationException before any key is written.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle = Bundle().apply {
    when {
      Parcelable::class.java.isAssignableFrom(TagViewModel.State::class.java) ->
          putParcelable("state", this@TagFragmentArgs.state as Parcelable)
      Serializable::class.java.isAssignableFrom(TagViewModel.State::class.java) ->
          putSerializable("state", this@TagFragmentArgs.state as Serializable)
      else -> throw UnsupportedOperationException(
        TagViewModel.State::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    putLongArray("bands", this@TagFragmentArgs.bands)
    // A null from is still written, so the key exists with a null value.
    putString("from", this@TagFragmentArgs.from)
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    when {
      Parcelable::class.java.isAssignableFrom(TagViewModel.State::class.java) ->
          set("state", this@TagFragmentArgs.state as Parcelable)
      Serializable::class.java.isAssignableFrom(TagViewModel.State::class.java) ->
          set("state", this@TagFragmentArgs.state as Serializable)
      else -> throw UnsupportedOperationException(
        TagViewModel.State::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    set("bands", this@TagFragmentArgs.bands)
    set("from", this@TagFragmentArgs.from)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagFragmentArgs {
      // Sets the class loader before reading, so the stored State can be resolved with this app's
      // classes.
      bundle.classLoader = TagFragmentArgs::class.java.classLoader
      val __state : TagViewModel.State?
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(TagViewModel.State::class.java) ||
            Serializable::class.java.isAssignableFrom(TagViewModel.State::class.java)) {
          // bundle.get returns the object as stored; the cast back to State works for either
          // storage form.
          __state = bundle.get("state") as TagViewModel.State?
          if (__state == null) {
            throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TagViewModel.State::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      val __bands : LongArray?
      if (bundle.containsKey("bands")) {
        __bands = bundle.getLongArray("bands")
        if (__bands == null) {
          throw IllegalArgumentException("Argument \"bands\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bands\" is missing and does not have an android:defaultValue")
      }
      val __from : String?
      if (bundle.containsKey("from")) {
        __from = bundle.getString("from")
      } else {
        __from = null
      }
      return TagFragmentArgs(__state, __bands, __from)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TagFragmentArgs {
      val __state : TagViewModel.State?
      if (savedStateHandle.contains("state")) {
        if (Parcelable::class.java.isAssignableFrom(TagViewModel.State::class.java) ||
            Serializable::class.java.isAssignableFrom(TagViewModel.State::class.java)) {
          __state = savedStateHandle.get("state") as TagViewModel.State?
          if (__state == null) {
            throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(TagViewModel.State::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      val __bands : LongArray?
      if (savedStateHandle.contains("bands")) {
        __bands = savedStateHandle.get("bands") as LongArray?
        if (__bands == null) {
          throw IllegalArgumentException("Argument \"bands\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bands\" is missing and does not have an android:defaultValue")
      }
      val __from : String?
      if (savedStateHandle.contains("from")) {
        // from is not checked for null, so a stored null stays null.
        __from = savedStateHandle["from"]
      } else {
        __from = null
      }
      return TagFragmentArgs(__state, __bands, __from)
    }
  }
}
