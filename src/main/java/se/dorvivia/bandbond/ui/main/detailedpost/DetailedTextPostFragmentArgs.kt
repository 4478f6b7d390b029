/*
 * Carries the arguments for the detailed text post screen across navigation by packing them into a
 * Bundle and reading them back. toBundle writes a State under "detailedPostState" and a Boolean
 * under "fromExclusive". fromBundle reads the same keys, so the two must stay in step for a round
 * trip to give back an equal object.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DetailedTextPostFragmentArgs(
    val detailedPostState: DetailedPostViewModel.State,
    val fromExclusive: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a State that implements both is stored as a
        // Parcelable. The check depends only on the class, so the same branch runs on every call.
        if (Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.State::class.java)) {
            result.putParcelable("detailedPostState", this.detailedPostState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailedPostViewModel.State::class.java)) {
            result.putSerializable("detailedPostState", this.detailedPostState as Serializable)
        } else {
            throw UnsupportedOperationException(DetailedPostViewModel.State::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromExclusive", this.fromExclusive)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailedTextPostFragmentArgs {
            // Sets the class loader used to unmarshal the stored State before it is read.
            bundle.classLoader = DetailedTextPostFragmentArgs::class.java.classLoader
            if (bundle.containsKey("detailedPostState")) {
                if (!Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.State::class.java) &&
                        !Serializable::class.java.isAssignableFrom(DetailedPostViewModel.State::class.java)) {
                    throw UnsupportedOperationException(DetailedPostViewModel.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, while an absent key fails in
                // the else branch below.
                val detailedPostState = bundle.get("detailedPostState") as DetailedPostViewModel.State?
                        ?: throw IllegalArgumentException("Argument \"detailedPostState\" is marked as non-null but was passed a null value.")
                // An absent flag reads as false, which matches the constructor default.
                val fromExclusive = if (bundle.containsKey("fromExclusive")) {
                    bundle.getBoolean("fromExclusive")
                } else {
                    false
                }
                return DetailedTextPostFragmentArgs(detailedPostState, fromExclusive)
            } else {
                throw IllegalArgumentException("Required argument \"detailedPostState\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
