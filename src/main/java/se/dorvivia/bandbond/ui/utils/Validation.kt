/*
 * Checks sign-in input. An email is valid only if it is non-empty and matches the standard address
 * pattern. The password check returns an error message, or an empty string when the password
 * passes.
 */
package se.dorvivia.bandbond.ui.utils

import androidx.core.util.PatternsCompat
import se.dorvivia.bandbond.utils.MIN_PASSWORD_LENGTH

fun validateEmail(email: String?) = when (email) {
    null, "" -> false
    else -> PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
}

fun validatePassword(password: String?) = when {
    password.isNullOrBlank() -> "Password can not be blank"
    else -> {
        if (password.length < MIN_PASSWORD_LENGTH) {
            "Password must be at least 8 characters"
        } else {
            ""
        }
    }
}
