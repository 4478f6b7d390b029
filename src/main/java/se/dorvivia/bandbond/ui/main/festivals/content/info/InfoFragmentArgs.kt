/*
 * Holds the two nullable strings passed to the info screen and converts them to and from a Bundle
 * or SavedStateHandle under the keys "title" and "text". Both keys are required, but each may map
 * to null.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.info

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class InfoFragmentArgs(
  val title: String?,
  val text: String?
) : NavArgs {
  /**
   * Both keys are always written, even for null values, so fromBundle on the result never throws.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("text", this.text)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("text", this.text)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoFragmentArgs {
      // Set before reading so that unparceling uses this class's loader.
      bundle.setClassLoader(InfoFragmentArgs::class.java.classLoader)
      // Only the presence of the key is checked, not its value: a bundle holding title mapped to
      // null yields a null title, while a bundle without the key throws.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __text : String?
      if (bundle.containsKey("text")) {
        __text = bundle.getString("text")
      } else {
        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
      }
      return InfoFragmentArgs(__title, __text)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __text : String?
      if (savedStateHandle.contains("text")) {
        __text = savedStateHandle["text"]
      } else {
        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
      }
      return InfoFragmentArgs(__title, __text)
    }
  }
}
