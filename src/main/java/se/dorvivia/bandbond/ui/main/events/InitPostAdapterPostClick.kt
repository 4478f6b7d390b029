/*
 * Wraps DetailedEventFragment.onPostItemClicked as a one-argument function, so a post adapter can
 * pass a post to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

class InitPostAdapterPostClick(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "onPostItemClicked", "onPostItemClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0
), Function1<PostRemoteEntity, Unit> {
    /**
     * Casting the bound receiver fails if it is not a DetailedEventFragment.
     */
    override fun invoke(post: PostRemoteEntity) {
        (receiver as DetailedEventFragment).onPostItemClicked(post)
    }
}
