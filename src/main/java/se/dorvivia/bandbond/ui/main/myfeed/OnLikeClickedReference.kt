/*
 * Adapts MyFeedFragment.onLikeClicked to a function of a post and a Boolean, with Z in the
 * descriptor marking the boolean, and forwards both arguments as given.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function2
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class OnLikeClickedReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        2, receiver, MyFeedFragment::class.java, "onLikeClicked",
        "onLikeClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;Z)V", 0
    ), Function2<PostRemoteEntity, Boolean, Unit> {
    override fun invoke(p0: PostRemoteEntity, p1: Boolean) {
        (receiver as MyFeedFragment).onLikeClicked(p0, p1)
    }
}
