/*
 * Function value that forwards a Long to onTagClicked on the bound MyFeedFragment; the cast throws
 * for any other receiver.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnTagClickedReference : FunctionReferenceImpl, (Long) -> Unit {
  constructor(receiver: Any) : super(1, receiver, MyFeedFragment::class.java, "onTagClicked", "onTagClicked(J)V", 0)

  override fun invoke(p1: Long): Unit = (receiver as MyFeedFragment).onTagClicked(p1)
}
