/*
 * Maps lifecycle events onto the view model's ticker, starting it on ON_START and pausing it on
 * ON_STOP.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEventHandler(private val viewModel: FestivalProfileViewModel) :
    (LifecycleOwner, Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Event) {
        // Any other event, including ON_PAUSE and ON_DESTROY, leaves the ticker untouched.
        when (event) {
            Event.ON_START -> viewModel.startTicker()
            Event.ON_STOP -> viewModel.pauseTicker()
            else -> Unit
        }
    }
}
