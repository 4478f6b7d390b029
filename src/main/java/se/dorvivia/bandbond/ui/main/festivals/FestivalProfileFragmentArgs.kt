/*
 * Holds the festivalId navigation argument for the festival profile screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "festivalId". Both readers throw
 * IllegalArgumentException when the key is absent, and the handle reader also throws when the
 * stored value is null.
 */
package se.dorvivia.bandbond.ui.main.festivals

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FestivalProfileFragmentArgs(
    val festivalId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("festivalId", this.festivalId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("festivalId", this.festivalId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FestivalProfileFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(FestivalProfileFragmentArgs::class.java.classLoader)
            val __festivalId : Long
            // The key check is needed because getLong returns 0 for a missing key, which would
            // silently become a festival id.
            if (bundle.containsKey("festivalId")) {
                __festivalId = bundle.getLong("festivalId")
            } else {
                throw IllegalArgumentException("Required argument \"festivalId\" is missing and does not have an android:defaultValue")
            }
            return FestivalProfileFragmentArgs(__festivalId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FestivalProfileFragmentArgs {
            val __festivalId : Long?
            if (savedStateHandle.contains("festivalId")) {
                // Reading a handle entry gives a nullable value, hence the explicit null check
                // before building the args.
                __festivalId = savedStateHandle["festivalId"]
                if (__festivalId == null) {
                    throw IllegalArgumentException("Argument \"festivalId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"festivalId\" is missing and does not have an android:defaultValue")
            }
            return FestivalProfileFragmentArgs(__festivalId)
        }
    }
}
