/*
 * Wraps a fragment so that calling the function with a post runs onGoToLikeClicked on the same
 * fragment instance that was captured at construction.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function1
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class OnGoToLikeClickedReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, receiver, MyFeedFragment::class.java, "onGoToLikeClicked",
        "onGoToLikeClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0
    ), Function1<PostRemoteEntity, Unit> {
    override fun invoke(p0: PostRemoteEntity) {
        (receiver as MyFeedFragment).onGoToLikeClicked(p0)
    }
}
