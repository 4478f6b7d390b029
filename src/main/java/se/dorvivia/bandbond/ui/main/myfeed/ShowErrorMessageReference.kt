/*
 * Lets MyFeedFragment.showErrorMessage be passed as a function of one String; invoke casts the
 * stored receiver and forwards the message.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function1

// Bound function reference to MyFeedFragment::showErrorMessage.
internal class ShowErrorMessageReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, receiver, MyFeedFragment::class.java, "showErrorMessage",
        "showErrorMessage(Ljava/lang/String;)V", 0
    ), Function1<String, Unit> {
    override fun invoke(p0: String) {
        (receiver as MyFeedFragment).showErrorMessage(p0)
    }
}
