/*
 * Wraps DetailedEventFragment.onLinkClicked as a one-argument function taking a LinkModel, so a
 * source links adapter can pass a link to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.domain.models.LinkModel

class InitSourceLinksAdapterClick(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "onLinkClicked", "onLinkClicked(Lse/dorvivia/bandbond/data/domain/models/LinkModel;)V", 0
), Function1<LinkModel, Unit> {
    override fun invoke(link: LinkModel) {
        (receiver as DetailedEventFragment).onLinkClicked(link)
    }
}
