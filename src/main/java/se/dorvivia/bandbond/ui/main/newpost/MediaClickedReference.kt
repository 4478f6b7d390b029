/*
 * Adapts a NewPostFragment into a one-argument callback that forwards a NewPostMediaModel to
 * mediaClicked.
 */
package se.dorvivia.bandbond.ui.main.newpost

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to NewPostFragment.mediaClicked.
internal class MediaClickedReference(boundReceiver: Any) :
    FunctionReferenceImpl(1, boundReceiver, NewPostFragment::class.java, "mediaClicked", "mediaClicked(Lse/dorvivia/bandbond/ui/main/newpost/NewPostMediaModel;)V", 0),
    Function1<NewPostMediaModel, Unit> {
    /**
     * The receiver is cast on each call, so a wrong receiver type shows up only when this is
     * invoked.
     */
    override fun invoke(media: NewPostMediaModel) = (receiver as NewPostFragment).mediaClicked(media)
}
