/*
 * Turns DetailedEventFragment.onGoToLikeClicked into a one-argument callback, so a post adapter
 * can hand a post to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

class InitPostAdapterGoToLikeClick(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "onGoToLikeClicked", "onGoToLikeClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0
), Function1<PostRemoteEntity, Unit> {
    /**
     * A receiver of any other type makes this cast throw at call time.
     */
    override fun invoke(post: PostRemoteEntity) {
        (receiver as DetailedEventFragment).onGoToLikeClicked(post)
    }
}
