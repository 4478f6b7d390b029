/*
 * Makes a MyFeedFragment's onItemClicked callable as a plain function of one post, casting the
 * stored receiver back to the fragment on every invoke.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function1
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class OnItemClickedReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, receiver, MyFeedFragment::class.java, "onItemClicked",
        "onItemClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0
    ), Function1<PostRemoteEntity, Unit> {
    override fun invoke(p0: PostRemoteEntity) {
        (receiver as MyFeedFragment).onItemClicked(p0)
    }
}
