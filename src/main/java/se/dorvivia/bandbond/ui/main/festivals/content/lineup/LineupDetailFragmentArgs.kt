/*
 * Carries the two required Long navigation arguments, an event id and a band id, for the lineup
 * detail screen, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "eventId" and "bandId". Both reading paths throw IllegalArgumentException when either key is
 * absent, so callers must supply both values. The SavedStateHandle path also rejects a key that is
 * present but holds null.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LineupDetailFragmentArgs(
  val eventId: Long,
  val bandId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("eventId", this.eventId)
    __result.putLong("bandId", this.bandId)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("eventId", this.eventId)
    __result.set("bandId", this.bandId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LineupDetailFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(LineupDetailFragmentArgs::class.java.classLoader)
      val __eventId : Long
      // The containsKey check is needed because getLong returns 0 for an absent key, which would
      // look the same as a real id of 0.
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getLong("eventId")
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __bandId : Long
      if (bundle.containsKey("bandId")) {
        __bandId = bundle.getLong("bandId")
      } else {
        throw IllegalArgumentException("Required argument \"bandId\" is missing and does not have an android:defaultValue")
      }
      return LineupDetailFragmentArgs(__eventId, __bandId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LineupDetailFragmentArgs {
      val __eventId : Long?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        // A SavedStateHandle can store null under a present key, and a primitive Long cannot hold
        // it, so this case is rejected separately from a missing key.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __bandId : Long?
      if (savedStateHandle.contains("bandId")) {
        __bandId = savedStateHandle["bandId"]
        if (__bandId == null) {
          throw IllegalArgumentException("Argument \"bandId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bandId\" is missing and does not have an android:defaultValue")
      }
      return LineupDetailFragmentArgs(__eventId, __bandId)
    }
  }
}
