/*
 * Carries the one required userId navigation argument for the user profile screen and converts it
 * to and from a Bundle or a SavedStateHandle under the same "userId" key. There is no default
 * value, so each from-method throws IllegalArgumentException when the id is absent.
 */
package se.dorvivia.bandbond.ui.main.profiles.userprofile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UserProfileFragmentArgs(
  val userId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
      bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
      val __userId : Long
      // Bundle.getLong returns 0 for a missing key, so the key's presence is checked first to make
      // a missing id an error rather than an id of 0.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return UserProfileFragmentArgs(__userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserProfileFragmentArgs {
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        // A key that is present but holds null is rejected on its own, because the nullable value
        // read from the handle cannot fill the non-null userId field.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return UserProfileFragmentArgs(__userId)
    }
  }
}
