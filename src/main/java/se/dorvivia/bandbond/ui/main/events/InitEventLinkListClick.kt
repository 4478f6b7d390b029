/*
 * Binds a DetailedEventFragment to its onEventLinkClicked method as a one-argument function, so a
 * link list can call back into the fragment with a LinkModel.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.domain.models.LinkModel

class InitEventLinkListClick(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "onEventLinkClicked", "onEventLinkClicked(Lse/dorvivia/bandbond/data/domain/models/LinkModel;)V", 0
), Function1<LinkModel, Unit> {
    override fun invoke(link: LinkModel) {
        (receiver as DetailedEventFragment).onEventLinkClicked(link)
    }
}
