/*
 * Carries the four arguments of the new-post screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "bandTags", "eventTag", "fromMyFeed" and "from". The readers
 * fall back to the constructor defaults (null, or true for fromMyFeed) only when a key is absent.
 * A key that is present but holds null gives null, except fromMyFeed in a SavedStateHandle. How
 * eventTag is stored is chosen at run time by whether TagArg implements Parcelable or
 * Serializable.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import se.dorvivia.bandbond.data.domain.models.TagArg

/**
 * Being a data class with an Array property, equals and hashCode compare bandTags by array
 * identity, not by contents.
 */
data class NewPostFragmentArgs(
    val bandTags : Array<TagArg>? = null,
    val eventTag: TagArg? = null,
    val fromMyFeed: Boolean = true,
    val from: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null bandTags still writes the key, so fromBundle finds it present and reads null back
        // rather than taking another path.
        result.putParcelableArray("bandTags", this.bandTags)
        // Parcelable is tested first, so a TagArg implementing both is stored as Parcelable; if it
        // implements neither, eventTag is not written and fromBundle later returns null for it.
        if (Parcelable::class.java.isAssignableFrom(TagArg::class.java)) {
            result.putParcelable("eventTag", this.eventTag as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagArg::class.java)) {
            result.putSerializable("eventTag", this.eventTag as Serializable?)
        }
        result.putBoolean("fromMyFeed", this.fromMyFeed)
        result.putString("from", this.from)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bandTags", this.bandTags)
        if (Parcelable::class.java.isAssignableFrom(TagArg::class.java)) {
            result.set("eventTag", this.eventTag as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagArg::class.java)) {
            result.set("eventTag", this.eventTag as Serializable?)
        }
        result.set("fromMyFeed", this.fromMyFeed)
        result.set("from", this.from)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPostFragmentArgs {
            // Setting the class loader lets the bundle unmarshal Parcelable values into this app's
            // TagArg class.
            bundle.classLoader = NewPostFragmentArgs::class.java.classLoader
            val __bandTags : Array<TagArg>?
            if (bundle.containsKey("bandTags")) {
                val array = bundle.getParcelableArray("bandTags")
                // The array comes back typed as Parcelable[], so each element is cast to TagArg
                // individually; an element of another type throws ClassCastException.
                __bandTags = array?.map{it as TagArg}?.toTypedArray()
            } else {
                __bandTags = null
            }
            val __eventTag : TagArg?
            if (bundle.containsKey("eventTag")) {
                // This check happens only when the key exists, so a bundle without eventTag never
                // throws here.
                if (!Parcelable::class.java.isAssignableFrom(TagArg::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TagArg::class.java)) {
                    throw UnsupportedOperationException(TagArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An unchecked read of whatever object sits under the key; a non-TagArg value
                // fails the cast.
                __eventTag = bundle.get("eventTag") as TagArg?
            } else {
                __eventTag = null
            }
            val __fromMyFeed : Boolean
            if (bundle.containsKey("fromMyFeed")) {
                __fromMyFeed = bundle.getBoolean("fromMyFeed")
            } else {
                __fromMyFeed = true
            }
            val __from : String?
            if (bundle.containsKey("from")) {
                __from = bundle.getString("from")
            } else {
                __from = null
            }
            return NewPostFragmentArgs(
                    __bandTags, __eventTag, __fromMyFeed, __from
            )
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewPostFragmentArgs {
            val __bandTags : Array<TagArg>?
            if (savedStateHandle.contains("bandTags")) {
                // Same per-element cast as in fromBundle, so a stored Parcelable array becomes
                // Array<TagArg>.
                __bandTags = savedStateHandle.get<Array<Parcelable>>("bandTags")?.map{it as TagArg}?.toTypedArray()
            } else {
                __bandTags = null
            }
            val __eventTag : TagArg?
            if (savedStateHandle.contains("eventTag")) {
                if (!Parcelable::class.java.isAssignableFrom(TagArg::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TagArg::class.java)) {
                    throw UnsupportedOperationException(TagArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __eventTag = savedStateHandle["eventTag"]
            } else {
                __eventTag = null
            }
            // Nullable because the handle can hold an explicit null. A present null is rejected
            // below, while an absent key gives true.
            val __fromMyFeed : Boolean?
            if (savedStateHandle.contains("fromMyFeed")) {
                __fromMyFeed = savedStateHandle["fromMyFeed"]
                if (__fromMyFeed == null) {
                    throw IllegalArgumentException("Argument \"fromMyFeed\" of type boolean does not support null values")
                }
            } else {
                __fromMyFeed = true
            }
            val __from : String?
            if (savedStateHandle.contains("from")) {
                __from = savedStateHandle["from"]
            } else {
                __from = null
            }
            // The !! cannot fail here: both branches above leave __fromMyFeed non-null or throw.
            return NewPostFragmentArgs(
                    __bandTags, __eventTag, __fromMyFeed!!, __from
            )
        }
    }
}
