package se.dorvivia.bandbond.utils

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * With no dispatcher owner in scope, dispatcher is null and back presses pass through unhandled.
 */
@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit,
) {
    // Safely update the current `onBackPressed` lambda when a new one is provided
    val currentOnBackPressed = rememberUpdatedState(newValue = onBackPressed)

    // Remember in Composition a back callback that calls the `onBackPressed` lambda
    val backCallback = remember {
        BackPressCallback(currentOnBackPressed)
    }

    // If `dispatcher` changes, unregister the callback from the old dispatcher and register it to
    // the new one
    // When `effect` leaves the Composition, remove the callback
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        onDispose {
            // remove() detaches the callback from whichever dispatcher holds it, so the old
            // dispatcher needs no reference here.
            backCallback.remove()
        }
    }
}
