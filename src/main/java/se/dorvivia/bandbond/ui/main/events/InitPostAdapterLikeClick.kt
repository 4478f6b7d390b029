/*
 * Wraps DetailedEventFragment.onLikeClicked as a two-argument function taking a post and a
 * Boolean, both forwarded unchanged.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

/**
 * The Z in the signature string is the JVM descriptor for that Boolean parameter.
 */
class InitPostAdapterLikeClick(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DetailedEventFragment::class.java,
    "onLikeClicked", "onLikeClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;Z)V", 0
), Function2<PostRemoteEntity, Boolean, Unit> {
    override fun invoke(post: PostRemoteEntity, liked: Boolean) {
        (receiver as DetailedEventFragment).onLikeClicked(post, liked)
    }
}
