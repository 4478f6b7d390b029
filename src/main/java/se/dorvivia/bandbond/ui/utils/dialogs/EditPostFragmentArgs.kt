/*
 * Carries the single required "post" argument of the edit-post screen between a typed object and
 * the untyped containers navigation uses. toBundle and toSavedStateHandle write the post under the
 * key "post", and fromBundle and fromSavedStateHandle read it back under the same key, so a change
 * to that key must be made on both sides. The Parcelable or Serializable branch is chosen at run
 * time by checking PostRemoteEntity's class. Reading fails with IllegalArgumentException when the
 * key is absent or holds null.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

data class EditPostFragmentArgs(
    val post: PostRemoteEntity
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored as
        // Parcelable; implementing neither throws UnsupportedOperationException before anything is
        // stored.
        if (Parcelable::class.java.isAssignableFrom(PostRemoteEntity::class.java)) {
            result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostRemoteEntity::class.java)) {
            result.putSerializable("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(PostRemoteEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so fromSavedStateHandle reads back exactly
     * what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PostRemoteEntity::class.java)) {
            result.set("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostRemoteEntity::class.java)) {
            result.set("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(PostRemoteEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPostFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own PostRemoteEntity
            // class when reading a Parcelable value.
            bundle.setClassLoader(EditPostFragmentArgs::class.java.classLoader)
            val __post : PostRemoteEntity?
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(PostRemoteEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(PostRemoteEntity::class.java)) {
                    // Bundle.get returns null both for a missing key and for a stored null, so
                    // containsKey above separates the two: a missing key gives the "missing" error
                    // and a stored null gives the "non-null" error.
                    __post = bundle.get("post") as PostRemoteEntity?
                } else {
                    throw UnsupportedOperationException(PostRemoteEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
                }
            } else {
                // "post" has no default value, so a bundle without it can never produce arguments.
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            return EditPostFragmentArgs(__post)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditPostFragmentArgs {
            val __post : PostRemoteEntity?
            if (savedStateHandle.contains("post")) {
                if (Parcelable::class.java.isAssignableFrom(PostRemoteEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(PostRemoteEntity::class.java)) {
                    __post = savedStateHandle.get<PostRemoteEntity?>("post")
                } else {
                    throw UnsupportedOperationException(PostRemoteEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same distinction as in fromBundle: contains() has already ruled out a missing
                // key, so null here means a null was stored.
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            return EditPostFragmentArgs(__post)
        }
    }
}
