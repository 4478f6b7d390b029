/*
 * Holds the video address, start position and aspect ratio passed to the full-screen video screen,
 * and converts them to and from a Bundle or a SavedStateHandle under the same three keys. Both
 * readers throw IllegalArgumentException as soon as a required key is absent, so a caller never
 * gets a partly filled object.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FullScreenVideoFragmentArgs(
  val videoUrl: String,
  val seekValue: Long,
  val videoRatio: Float,
) : NavArgs {
  /**
   * The keys written here must match the ones fromBundle reads, or reading the arguments back
   * fails with a missing-argument error.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("videoUrl", this.videoUrl)
    result.putLong("seekValue", this.seekValue)
    result.putFloat("videoRatio", this.videoRatio)
    return result
  }

  /**
   * Stores the values boxed under the same keys, for fromSavedStateHandle to read back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("videoUrl", this.videoUrl)
    result.set("seekValue", this.seekValue)
    result.set("videoRatio", this.videoRatio)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FullScreenVideoFragmentArgs {
      // Sets the class loader before the first read, since reading any key may unparcel the
      // bundle's contents.
      bundle.setClassLoader(FullScreenVideoFragmentArgs::class.java.classLoader)
      val __videoUrl : String?
      if (bundle.containsKey("videoUrl")) {
        __videoUrl = bundle.getString("videoUrl")
        // A key that is present but mapped to null passes containsKey, so it is rejected here
        // separately from a missing key.
        if (__videoUrl == null) {
          throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
      }
      val __seekValue : kotlin.Long
      if (bundle.containsKey("seekValue")) {
        // getLong returns 0 for an absent key, so the containsKey check is what tells a missing
        // position apart from a real seek to 0.
        __seekValue = bundle.getLong("seekValue")
      } else {
        throw IllegalArgumentException("Required argument \"seekValue\" is missing and does not have an android:defaultValue")
      }
      val __videoRatio : kotlin.Float
      if (bundle.containsKey("videoRatio")) {
        // Like seekValue, getFloat would return 0.0f for an absent key, so presence is checked
        // first.
        __videoRatio = bundle.getFloat("videoRatio")
      } else {
        throw IllegalArgumentException("Required argument \"videoRatio\" is missing and does not have an android:defaultValue")
      }
      return FullScreenVideoFragmentArgs(__videoUrl, __seekValue, __videoRatio)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullScreenVideoFragmentArgs {
      val __videoUrl : String?
      if (savedStateHandle.contains("videoUrl")) {
        __videoUrl = savedStateHandle["videoUrl"]
        if (__videoUrl == null) {
          throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
      }
      val __seekValue : kotlin.Long?
      if (savedStateHandle.contains("seekValue")) {
        // For example, a handle holding "seekValue" mapped to null passes contains but then throws
        // at the null check below.
        __seekValue = savedStateHandle["seekValue"]
        if (__seekValue == null) {
          throw IllegalArgumentException("Argument \"seekValue\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seekValue\" is missing and does not have an android:defaultValue")
      }
      val __videoRatio : kotlin.Float?
      if (savedStateHandle.contains("videoRatio")) {
        __videoRatio = savedStateHandle["videoRatio"]
        if (__videoRatio == null) {
          throw IllegalArgumentException("Argument \"videoRatio\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoRatio\" is missing and does not have an android:defaultValue")
      }
      return FullScreenVideoFragmentArgs(__videoUrl, __seekValue, __videoRatio)
    }
  }
}
