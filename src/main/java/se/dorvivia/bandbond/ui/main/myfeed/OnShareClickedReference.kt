/*
 * Forwards a post to onShareClicked on the MyFeedFragment given at construction.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class OnShareClickedReference : FunctionReferenceImpl, (PostRemoteEntity) -> Unit {
  /**
   * The arity of 1, the bound receiver, the declaring class, the name and the JVM signature
   * describe the referenced method.
   */
  constructor(receiver: Any) : super(1, receiver, MyFeedFragment::class.java, "onShareClicked", "onShareClicked(Lse/dorvivia/bandbond/data/source/remote/entities/PostRemoteEntity;)V", 0)

  override fun invoke(p1: PostRemoteEntity): Unit = (receiver as MyFeedFragment).onShareClicked(p1)
}
