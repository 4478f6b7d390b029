/*
 * Carries the nullable description argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "description". Both readers require the key to be present and
 * throw IllegalArgumentException without it, yet accept a null value.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditDescriptionFragmentArgs(
  val description: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("description", this.description)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("description", this.description)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditDescriptionFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = EditDescriptionFragmentArgs::class.java.classLoader
      // Presence of the key is checked, not its value, so a key stored with null passes and yields
      // a null description.
      if (!bundle.containsKey("description")) {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      __description = bundle.getString("description")
      return EditDescriptionFragmentArgs(__description)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditDescriptionFragmentArgs {
      val __description : String?
      if (savedStateHandle.contains("description")) {
        __description = savedStateHandle["description"]
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return EditDescriptionFragmentArgs(__description)
    }
  }
}
