/*
 * Adapts a NewPostFragment into a no-argument callback that adds media.
 */
package se.dorvivia.bandbond.ui.main.newpost

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to NewPostFragment.addMedia.
internal class AddMediaReference(boundReceiver: Any) :
    FunctionReferenceImpl(0, boundReceiver, NewPostFragment::class.java, "addMedia", "addMedia()V", 0),
    Function0<Unit> {
    /**
     * The receiver is typed Any, so a receiver that is not a NewPostFragment fails only here, with
     * a ClassCastException.
     */
    override fun invoke() = (receiver as NewPostFragment).addMedia()
}
