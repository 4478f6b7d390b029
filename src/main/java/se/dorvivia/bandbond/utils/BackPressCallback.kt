package se.dorvivia.bandbond.utils

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

/**
 * A [OnBackPressedCallback] that calls the latest lambda held by [currentOnBackPressed]
 * at the moment of back press invocation.
 */
internal class BackPressCallback(
    private val currentOnBackPressed: State<() -> Unit>
) : OnBackPressedCallback(true) {

    /**
     * Reads the State at press time, so a new lambda takes effect without re-registering the
     * callback.
     */
    override fun handleOnBackPressed() = currentOnBackPressed.value.invoke()
}
