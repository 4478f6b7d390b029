/*
 * Carries the one required navigation argument, artistId, and converts it to and from a Bundle and
 * a SavedStateHandle under the key "artistId". Both readers throw IllegalArgumentException when
 * the key is absent. The SavedStateHandle reader also throws when the stored value is null,
 * because the argument is a non-null Long.
 */
package se.dorvivia.bandbond.ui.main.profiles.artistprofile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArtistProfileFragmentArgs(
  val artistId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("artistId", this.artistId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["artistId"] = this.artistId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArtistProfileFragmentArgs {
      // The class loader is set to this class's own loader before any values are read from the
      // bundle.
      bundle.setClassLoader(ArtistProfileFragmentArgs::class.java.classLoader)
      val __artistId : Long
      if (bundle.containsKey("artistId")) {
        __artistId = bundle.getLong("artistId")
      } else {
        throw IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue")
      }
      return ArtistProfileFragmentArgs(__artistId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArtistProfileFragmentArgs {
      val __artistId : Long?
      if (savedStateHandle.contains("artistId")) {
        __artistId = savedStateHandle["artistId"]
        if (__artistId == null) {
          throw IllegalArgumentException("Argument \"artistId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue")
      }
      return ArtistProfileFragmentArgs(__artistId)
    }
  }
}
