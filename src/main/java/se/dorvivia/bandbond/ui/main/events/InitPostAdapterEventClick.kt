/*
 * Wraps DetailedEventFragment.onEventClicked as a two-argument function, so a post adapter can
 * pass an event id and a name back to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class InitPostAdapterEventClick(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DetailedEventFragment::class.java,
    "onEventClicked", "onEventClicked(JLjava/lang/String;)V", 0
), Function2<Long, String, Unit> {
    override fun invoke(eventId: Long, name: String) {
        (receiver as DetailedEventFragment).onEventClicked(eventId, name)
    }
}
