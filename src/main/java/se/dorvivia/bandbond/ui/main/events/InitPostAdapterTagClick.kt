/*
 * Exposes DetailedEventFragment.onTagClicked as a function of one Long id, letting a post adapter
 * pass that id to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class InitPostAdapterTagClick(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "onTagClicked", "onTagClicked(J)V", 0
), Function1<Long, Unit> {
    override fun invoke(id: Long) {
        (receiver as DetailedEventFragment).onTagClicked(id)
    }
}
