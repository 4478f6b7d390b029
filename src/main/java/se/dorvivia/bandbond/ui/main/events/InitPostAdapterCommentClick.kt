/*
 * Wraps DetailedEventFragment.onCommentClicked as a one-argument function taking a
 * PostRemoteEntity, so a post adapter can pass a post to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

class InitPostAdapterCommentClick(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "onCommentClicked", "onCommentClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0
), Function1<PostRemoteEntity, Unit> {
    /**
     * The bound receiver must be a DetailedEventFragment, or this cast throws at call time.
     */
    override fun invoke(post: PostRemoteEntity) {
        (receiver as DetailedEventFragment).onCommentClicked(post)
    }
}
