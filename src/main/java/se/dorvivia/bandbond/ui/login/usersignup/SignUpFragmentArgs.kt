/*
 * Carries the optional "email" argument for the sign-up screen and converts it to and from a
 * Bundle or a SavedStateHandle under the same "email" key. Both readers give null when the key is
 * absent, so the defaulted constructor and a round trip agree.
 */
package se.dorvivia.bandbond.ui.login.usersignup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
    val email: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // Sets this class's loader on the bundle before reading, so its contents unparcel with
            // the app's own classes.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            return SignUpFragmentArgs(__email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
            } else {
                __email = null
            }
            return SignUpFragmentArgs(__email)
        }
    }
}
