/*
 * Wraps DetailedEventFragment.sendEventToFirebase as a two-argument function taking an event name
 * and an optional list of key-value pairs.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class InitPostAdapterSendEvent(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DetailedEventFragment::class.java,
    "sendEventToFirebase", "sendEventToFirebase(Ljava/lang/String;Ljava/util/List;)V", 0
), Function2<String, List<Pair<String, Any>>?, Unit> {
    /**
     * A null params list is forwarded as null.
     */
    override fun invoke(eventName: String, params: List<Pair<String, Any>>?) {
        (receiver as DetailedEventFragment).sendEventToFirebase(eventName, params)
    }
}
