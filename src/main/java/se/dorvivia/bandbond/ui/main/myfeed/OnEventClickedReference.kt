/*
 * Exposes a MyFeedFragment's onEventClicked as a function of a Long and a String, passing both
 * straight through; the J in the descriptor marks the primitive long.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function2

internal class OnEventClickedReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        2, receiver, MyFeedFragment::class.java, "onEventClicked",
        "onEventClicked(JLjava/lang/String;)V", 0
    ), Function2<Long, String, Unit> {
    override fun invoke(p0: Long, p1: String) {
        (receiver as MyFeedFragment).onEventClicked(p0, p1)
    }
}
