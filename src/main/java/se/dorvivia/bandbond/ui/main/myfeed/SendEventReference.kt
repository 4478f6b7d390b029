/*
 * Binds a MyFeedFragment's sendEventToFirebase as a two-argument function, with the same target
 * method and signature as DialogSendEventReference.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function2

internal class SendEventReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        2, receiver, MyFeedFragment::class.java, "sendEventToFirebase",
        "sendEventToFirebase(Ljava/lang/String;Ljava/util/List;)V", 0
    ), Function2<String, List<Pair<String, Any?>>?, Unit> {
    override fun invoke(p0: String, p1: List<Pair<String, Any?>>?) {
        (receiver as MyFeedFragment).sendEventToFirebase(p0, p1)
    }
}
