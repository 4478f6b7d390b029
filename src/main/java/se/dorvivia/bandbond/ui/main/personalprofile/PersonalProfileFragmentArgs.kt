/*
 * Carries a single boolean argument and converts it to and from a Bundle or a SavedStateHandle
 * under the key "newActivities". Both readers fall back to false when the key is absent, so a
 * screen opened without arguments gets false.
 */
package se.dorvivia.bandbond.ui.main.personalprofile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PersonalProfileFragmentArgs(
    val newActivities: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("newActivities", this.newActivities)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("newActivities", this.newActivities)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalProfileFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = PersonalProfileFragmentArgs::class.java.classLoader
            val __newActivities : Boolean
            if (bundle.containsKey("newActivities")) {
                __newActivities = bundle.getBoolean("newActivities")
            } else {
                __newActivities = false
            }
            return PersonalProfileFragmentArgs(__newActivities)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PersonalProfileFragmentArgs {
            val __newActivities : Boolean?
            if (savedStateHandle.contains("newActivities")) {
                // A key that is present but holds null is rejected with IllegalArgumentException
                // instead of defaulting, unlike a missing key, which yields false.
                __newActivities = savedStateHandle["newActivities"]
                if (__newActivities == null) {
                    throw IllegalArgumentException("Argument \"newActivities\" of type boolean does not support null values")
                }
            } else {
                __newActivities = false
            }
            return PersonalProfileFragmentArgs(__newActivities)
        }
    }
}
