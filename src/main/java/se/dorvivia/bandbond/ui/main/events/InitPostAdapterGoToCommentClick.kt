/*
 * Wraps DetailedEventFragment.onGoToCommentClicked as a function of one PostRemoteEntity, letting
 * a post adapter forward a post to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

class InitPostAdapterGoToCommentClick(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "onGoToCommentClicked", "onGoToCommentClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0
), Function1<PostRemoteEntity, Unit> {
    /**
     * Casts the bound receiver, so it must be a DetailedEventFragment.
     */
    override fun invoke(post: PostRemoteEntity) {
        (receiver as DetailedEventFragment).onGoToCommentClicked(post)
    }
}
