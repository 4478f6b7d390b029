/*
 * Packs the arguments for the detailed media post screen into a Bundle and rebuilds them from one,
 * using the same two keys in both directions. toBundle writes the state under "detailedPostState"
 * and the flag under "fromExclusive", and fromBundle reads them back, so a Bundle from toBundle
 * decodes to an equal instance. The state is required, while the flag falls back to false when
 * absent.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DetailedMediaPostFragmentArgs(
    val detailedPostState: DetailedPostViewModel.State,
    val fromExclusive: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // How the state is stored is decided at runtime from the State class's interfaces;
        // Parcelable is checked first, so a class implementing both is stored as Parcelable.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailedMediaPostFragmentArgs {
            // Setting the class loader before any read lets the Bundle find the app's own State
            // class when unparcelling.
            bundle.classLoader = DetailedMediaPostFragmentArgs::class.java.classLoader
            val __detailedPostState : DetailedPostViewModel.State
            if (bundle.containsKey("detailedPostState")) {
                if (Parcelable::class.java.isAssignableFrom(DetailedPostViewModel.State::class.java) ||
                        Serializable::class.java.isAssignableFrom(DetailedPostViewModel.State::class.java)) {
                    // bundle.get returns whichever form was stored, so one cast covers both the
                    // Parcelable and the Serializable path; a stored null raises
                    // IllegalArgumentException rather than yielding a null state.
                    __detailedPostState = bundle.get("detailedPostState") as DetailedPostViewModel.State? ?: throw IllegalArgumentException("Argument \"detailedPostState\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DetailedPostViewModel.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detailedPostState\" is missing and does not have an android:defaultValue")
            }
            val __fromExclusive : Boolean
            // A missing key gives false, the same as the constructor default, so bundles written
            // without the flag still decode.
            if (bundle.containsKey("fromExclusive")) {
                __fromExclusive = bundle.getBoolean("fromExclusive")
            } else {
                __fromExclusive = false
            }
            return DetailedMediaPostFragmentArgs(__detailedPostState, __fromExclusive)
        }
    }
}
