/*
 * Lifecycle helper for Compose. A DisposableEffect registers an observer on the current owner's
 * lifecycle and removes it when the effect is disposed.
 */
package se.dorvivia.bandbond.utils.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Forwards lifecycle events of the current LifecycleOwner to onEvent while in composition
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Lets the observer always call the latest onEvent without re-registering when a new lambda
    // arrives on recomposition.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a different owner disposes the old observer before a new one is
    // added.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }

        // A freshly added observer also receives the events leading up to the current state; for
        // example, a started owner delivers ON_CREATE and then ON_START.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }


}
