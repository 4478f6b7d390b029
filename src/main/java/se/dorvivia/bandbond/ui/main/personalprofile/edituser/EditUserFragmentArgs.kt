/*
 * Moves the single profileType navigation argument between a typed object and either a Bundle or a
 * SavedStateHandle. The writers store the value under the key "profileType", and the companion
 * readers read it back from that key. The key must be present, but its value may be null.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditUserFragmentArgs(
  val profileType: String?,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("profileType", this.profileType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["profileType"] = this.profileType
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditUserFragmentArgs {
      bundle.setClassLoader(EditUserFragmentArgs::class.java.classLoader)
      val __profileType : String?
      if (bundle.containsKey("profileType")) {
        __profileType = bundle.getString("profileType")
      } else {
        throw IllegalArgumentException("Required argument \"profileType\" is missing and does not have an android:defaultValue")
      }
      return EditUserFragmentArgs(__profileType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditUserFragmentArgs {
      val __profileType : String?
      if (savedStateHandle.contains("profileType")) {
        // The stored value is read as String?, so a non-String value under this key fails at
        // runtime.
        __profileType = savedStateHandle["profileType"]
      } else {
        throw IllegalArgumentException("Required argument \"profileType\" is missing and does not have an android:defaultValue")
      }
      return EditUserFragmentArgs(__profileType)
    }
  }
}
