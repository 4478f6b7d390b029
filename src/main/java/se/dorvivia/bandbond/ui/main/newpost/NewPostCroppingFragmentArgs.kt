/*
 * Holds the one required NewPostMediaModel argument for the cropping screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "mediaModel". The writers decide at runtime
 * whether to store the model as Parcelable or as Serializable, and the readers accept either form.
 * All four conversions throw UnsupportedOperationException when the model class is neither. Both
 * readers also throw IllegalArgumentException for a missing key or a null value.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class NewPostCroppingFragmentArgs(
    val mediaModel: NewPostMediaModel
) : NavArgs {
    /**
     * Builds a new Bundle that holds only the model. The class check runs at runtime, and
     * Parcelable wins when NewPostMediaModel implements both interfaces.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NewPostMediaModel::class.java)) {
            result.putParcelable("mediaModel", this.mediaModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewPostMediaModel::class.java)) {
            result.putSerializable("mediaModel", this.mediaModel as Serializable)
        } else {
            // Reached only when the model type is neither Parcelable nor Serializable; the method
            // throws instead of returning a Bundle without the key.
            throw UnsupportedOperationException(NewPostMediaModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same Parcelable-then-Serializable choice as toBundle, but stores the model in a new
     * SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NewPostMediaModel::class.java)) {
            result.set("mediaModel", this.mediaModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewPostMediaModel::class.java)) {
            result.set("mediaModel", this.mediaModel as Serializable)
        } else {
            throw UnsupportedOperationException(NewPostMediaModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPostCroppingFragmentArgs {
            // Set before reading so that the model is unmarshalled with this class's loader;
            // without it, app classes in the Bundle may fail to load.
            bundle.classLoader = NewPostCroppingFragmentArgs::class.java.classLoader
            val __mediaModel : NewPostMediaModel?
            if (bundle.containsKey("mediaModel")) {
                if (Parcelable::class.java.isAssignableFrom(NewPostMediaModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewPostMediaModel::class.java)) {
                    // Values stored either way come back through the untyped get, so one cast
                    // covers both storage forms.
                    __mediaModel = bundle.get("mediaModel") as NewPostMediaModel?
                } else {
                    throw UnsupportedOperationException(NewPostMediaModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is still rejected, because mediaModel is
                // non-null.
                if(__mediaModel == null) {
                    throw IllegalArgumentException("Argument \"mediaModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"mediaModel\" is missing and does not have an android:defaultValue")
            }
            return NewPostCroppingFragmentArgs(__mediaModel)
        }

        /**
         * Applies the same key, type and null checks as fromBundle, but reads from a
         * SavedStateHandle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewPostCroppingFragmentArgs {
            val __mediaModel : NewPostMediaModel?
            if (savedStateHandle.contains("mediaModel")) {
                if (Parcelable::class.java.isAssignableFrom(NewPostMediaModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewPostMediaModel::class.java)) {
                    __mediaModel = savedStateHandle.get<Any?>("mediaModel") as NewPostMediaModel?
                } else {
                    throw UnsupportedOperationException(NewPostMediaModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__mediaModel == null) {
                    throw IllegalArgumentException("Argument \"mediaModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaModel\" is missing and does not have an android:defaultValue")
            }
            return NewPostCroppingFragmentArgs(__mediaModel)
        }
    }
}
