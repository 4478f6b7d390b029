/*
 * Wraps DetailedEventFragment.onMoreOptionClicked as a two-argument function, so a post adapter
 * can pass a post and its Int position back to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

class InitPostAdapterMoreOptionClick(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DetailedEventFragment::class.java,
    "onMoreOptionClicked", "onMoreOptionClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;I)V", 0
), Function2<PostRemoteEntity, Int, Unit> {
    /**
     * Both arguments pass straight through; nothing is checked here.
     */
    override fun invoke(post: PostRemoteEntity, position: Int) {
        (receiver as DetailedEventFragment).onMoreOptionClicked(post, position)
    }
}
