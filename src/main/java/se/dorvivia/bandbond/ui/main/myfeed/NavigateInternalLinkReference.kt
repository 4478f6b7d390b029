/*
 * Callable object that forwards a String to navigateInternalLink on the MyFeedFragment it was
 * built with.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NavigateInternalLinkReference : FunctionReferenceImpl, (String) -> Unit {
  constructor(receiver: Any) : super(1, receiver, MyFeedFragment::class.java, "navigateInternalLink", "navigateInternalLink(Ljava/lang/String;)V", 0)

  /**
   * The cast throws if the receiver is not a MyFeedFragment.
   */
  override fun invoke(p1: String): Unit = (receiver as MyFeedFragment).navigateInternalLink(p1)
}
