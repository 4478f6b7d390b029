/*
 * Exposes DetailedEventFragment.showErrorMessage as a one-argument String function, so other code
 * can hand message text to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class OnAttachErrorMessage(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "showErrorMessage", "showErrorMessage(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override fun invoke(message: String) {
        (receiver as DetailedEventFragment).showErrorMessage(message)
    }
}
