/*
 * Carries the one required argument of the band profile screen, a band id, between a typed value
 * and a navigation Bundle or SavedStateHandle. Both conversions use the key "bandId", so each
 * write method produces what the matching read method expects. Both read paths throw
 * IllegalArgumentException when the key is missing.
 */
package se.dorvivia.bandbond.ui.main.profiles.bandprofile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BandProfileFragmentArgs(
    val bandId: Long,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("bandId", this.bandId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bandId", this.bandId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BandProfileFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = BandProfileFragmentArgs::class.java.classLoader
            val __bandId : Long
            if (bundle.containsKey("bandId")) {
                __bandId = bundle.getLong("bandId")
            } else {
                throw IllegalArgumentException("Required argument \"bandId\" is missing and does not have an android:defaultValue")
            }
            return BandProfileFragmentArgs(__bandId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BandProfileFragmentArgs {
            // Declared nullable because the handle lookup returns a nullable value; after the null
            // check it is smart-cast to Long for the constructor.
            val __bandId : Long?
            if (savedStateHandle.contains("bandId")) {
                __bandId = savedStateHandle["bandId"]
                // A key that is present but holds null is rejected, since the band id has no null
                // value.
                if (__bandId == null) {
                    throw IllegalArgumentException("Argument \"bandId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bandId\" is missing and does not have an android:defaultValue")
            }
            return BandProfileFragmentArgs(__bandId)
        }
    }
}
