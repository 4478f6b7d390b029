/*
 * Holds the feed screen's two navigation arguments and converts them to and from a Bundle or
 * SavedStateHandle under the keys "updateFeed" and "eventId". Both readers fill a missing key with
 * the constructor's defaults, false and -1. For example, an empty Bundle yields
 * MyFeedFragmentArgs(false, -1). The SavedStateHandle reader also rejects a key that is present
 * but holds null.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyFeedFragmentArgs(val updateFeed: Boolean = false, val eventId: Long = -1) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("updateFeed", this.updateFeed)
    result.putLong("eventId", this.eventId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("updateFeed", this.updateFeed)
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyFeedFragmentArgs {
      // The class loader is set before any value is read, so unparceling uses this class's loader.
      bundle.classLoader = MyFeedFragmentArgs::class.java.classLoader
      val __updateFeed : Boolean
      if (bundle.containsKey("updateFeed")) {
        __updateFeed = bundle.getBoolean("updateFeed")
      } else  {
        __updateFeed = false
      }
      val __eventId : Long
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getLong("eventId")
      } else  {
        __eventId = -1L
      }
      return MyFeedFragmentArgs(__updateFeed, __eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyFeedFragmentArgs {
      val __updateFeed : Boolean?
      if (savedStateHandle.contains("updateFeed")) {
        // A present key mapped to null is rejected with IllegalArgumentException, unlike an absent
        // key, which takes the default.
        __updateFeed = savedStateHandle["updateFeed"]
        if (__updateFeed == null) {
          throw IllegalArgumentException("Argument \"updateFeed\" of type boolean does not support null values")
        }
      } else  {
        __updateFeed = false
      }
      val __eventId : Long?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" of type long does not support null values")
        }
      } else  {
        __eventId = -1L
      }
      return MyFeedFragmentArgs(__updateFeed, __eventId)
    }
  }
}
