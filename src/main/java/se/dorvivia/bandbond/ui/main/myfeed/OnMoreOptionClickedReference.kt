/*
 * Adapts onMoreOptionClicked of a MyFeedFragment into a two-argument function value that takes a
 * post and an Int, so it can be passed around as a callback.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class OnMoreOptionClickedReference : FunctionReferenceImpl, (PostRemoteEntity, Int) -> Unit {
  constructor(receiver: Any) : super(2, receiver, MyFeedFragment::class.java, "onMoreOptionClicked", "onMoreOptionClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;I)V", 0)

  override fun invoke(p1: PostRemoteEntity, p2: Int): Unit = (receiver as MyFeedFragment).onMoreOptionClicked(p1, p2)
}
