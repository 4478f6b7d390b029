/*
 * Routes a post to MyFeedFragment.onGoToCommentClicked through a one-argument function object, so
 * code that holds only the function still reaches the bound fragment.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function1
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class OnGoToCommentClickedReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, receiver, MyFeedFragment::class.java, "onGoToCommentClicked",
        "onGoToCommentClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0
    ), Function1<PostRemoteEntity, Unit> {
    override fun invoke(p0: PostRemoteEntity) {
        (receiver as MyFeedFragment).onGoToCommentClicked(p0)
    }
}
