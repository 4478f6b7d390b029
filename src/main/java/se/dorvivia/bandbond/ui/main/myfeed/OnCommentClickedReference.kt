/*
 * Turns a MyFeedFragment into a one-argument function that sends a tapped post to that fragment's
 * onCommentClicked handler.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function1
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

/**
 * The receiver is accepted as Any, so a receiver of the wrong type fails with ClassCastException
 * only when invoke runs.
 */
internal class OnCommentClickedReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, receiver, MyFeedFragment::class.java, "onCommentClicked",
        "onCommentClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0
    ), Function1<PostRemoteEntity, Unit> {
    override fun invoke(p0: PostRemoteEntity) {
        (receiver as MyFeedFragment).onCommentClicked(p0)
    }
}
