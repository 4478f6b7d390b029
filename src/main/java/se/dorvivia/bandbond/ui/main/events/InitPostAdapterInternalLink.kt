/*
 * Exposes DetailedEventFragment.navigateInternalLink as a String-taking function, so a post
 * adapter can pass link text to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class InitPostAdapterInternalLink(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "navigateInternalLink", "navigateInternalLink(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override fun invoke(link: String) {
        (receiver as DetailedEventFragment).navigateInternalLink(link)
    }
}
