/*
 * Wraps onProfileSelected of a given fragment as a one-argument function, so a caller passes a
 * Long id and it is forwarded to that fragment.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProfileSelectedFunction(fragment: DetailedPostBaseFragment) :
    FunctionReferenceImpl(
        1, fragment, DetailedPostBaseFragment::class.java, "onProfileSelected",
        "onProfileSelected(J)V", 0
    ), Function1<Long, Unit> {
    override operator fun invoke(p1: Long) {
        (receiver as DetailedPostBaseFragment).onProfileSelected(p1)
    }
}
