/*
 * Holds the three navigation arguments for the notification settings step and converts them to and
 * from a Bundle or a SavedStateHandle under the keys bandList, checkAddMembers and checkAddTags.
 * bandList is required, and both flags default to true when their key is absent. Reading from
 * either source throws IllegalArgumentException when bandList is missing or stored as null.
 */
package se.dorvivia.bandbond.ui.login.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because bandList is an array, the generated equals and hashCode compare it by reference, not by
 * its contents.
 */
data class OnBoardingNotificationSettingsFragmentArgs(
  val bandList: LongArray,
  val checkAddMembers: Boolean = true,
  val checkAddTags: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLongArray("bandList", this.bandList)
    result.putBoolean("checkAddMembers", this.checkAddMembers)
    result.putBoolean("checkAddTags", this.checkAddTags)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same keys as toBundle are used, so fromSavedStateHandle reads these values back
    // unchanged.
    result.set("bandList", this.bandList)
    result.set("checkAddMembers", this.checkAddMembers)
    result.set("checkAddTags", this.checkAddTags)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnBoardingNotificationSettingsFragmentArgs {
      bundle.setClassLoader(OnBoardingNotificationSettingsFragmentArgs::class.java.classLoader)
      val __bandList : LongArray?
      if (bundle.containsKey("bandList")) {
        __bandList = bundle.getLongArray("bandList")
        if (__bandList == null) {
          throw IllegalArgumentException("Argument \"bandList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bandList\" is missing and does not have an android:defaultValue")
      }
      val __checkAddMembers : Boolean
      // getBoolean would give false for an absent key, so this containsKey check is what makes the
      // default true instead of false.
      if (bundle.containsKey("checkAddMembers")) {
        __checkAddMembers = bundle.getBoolean("checkAddMembers")
      } else {
        __checkAddMembers = true
      }
      val __checkAddTags : Boolean
      if (bundle.containsKey("checkAddTags")) {
        __checkAddTags = bundle.getBoolean("checkAddTags")
      } else {
        __checkAddTags = true
      }
      return OnBoardingNotificationSettingsFragmentArgs(__bandList, __checkAddMembers, __checkAddTags)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnBoardingNotificationSettingsFragmentArgs {
      val __bandList : LongArray?
      if (savedStateHandle.contains("bandList")) {
        __bandList = savedStateHandle["bandList"]
        if (__bandList == null) {
          throw IllegalArgumentException("Argument \"bandList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bandList\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, the flags are read as nullable here, so a key present with a null
      // value throws instead of falling back to true.
      val __checkAddMembers : Boolean?
      if (savedStateHandle.contains("checkAddMembers")) {
        __checkAddMembers = savedStateHandle["checkAddMembers"]
        if (__checkAddMembers == null) {
          throw IllegalArgumentException("Argument \"checkAddMembers\" of type boolean does not support null values")
        }
      } else {
        __checkAddMembers = true
      }
      val __checkAddTags : Boolean?
      if (savedStateHandle.contains("checkAddTags")) {
        __checkAddTags = savedStateHandle["checkAddTags"]
        if (__checkAddTags == null) {
          throw IllegalArgumentException("Argument \"checkAddTags\" of type boolean does not support null values")
        }
      } else {
        __checkAddTags = true
      }
      return OnBoardingNotificationSettingsFragmentArgs(__bandList, __checkAddMembers, __checkAddTags)
    }
  }
}
